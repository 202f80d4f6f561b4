/*
 * Minimal contract for list entries that expose a name, a logo string and an id.
 */
package app.mvp;

public interface SelectableItem {
    // 获取选项的名称
    String getItemName();

    // 获取选项的图标
    String getItemLogo();

    // 获取选项的ID
    String getItemId();
}
