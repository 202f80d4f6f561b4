/*
 * Pretty-prints JSON text in two ways. formatJsonString reindents the text one character at a time
 * with tabs, breaking lines after braces, brackets and commas without parsing it. formatJson
 * parses the text with org.json and reprints it with four-space indentation, returning the input
 * unchanged if it does not start with { or [ or fails to parse.
 */
package com.melnetix.module.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

public class JsonFormatUtils
{
  private static String buildIndent(int deepth)
  {
    StringBuffer indent = new StringBuffer();
    for (int i = 0; i < deepth; i++)
      indent.append('\t');
    return indent.toString();
  }

  public static String formatJsonString(String json)
  {
    int deepth = 0; char lastChar = '\000';
    StringBuffer formatJson = new StringBuffer();
    int length = json.length();
    for (int i = 0; i < length; i++) {
      char c = json.charAt(i);
      if (c == '{')
      {
        // For example {"a":[1,2]} becomes "{", a tab and "a": "[", two tabs and "1,", two tabs and
        // "2", a tab and "]", then "}", each on its own line.
        deepth++;
        formatJson.append(c + "\n");
        formatJson.append(buildIndent(deepth));
      }
      else if (c == '}')
      {
        deepth--;
        formatJson.append("\n");
        formatJson.append(buildIndent(deepth));

        formatJson.append(c);
      }
      else if (c == ',')
      {
        formatJson.append(c + "\n");

        formatJson.append(buildIndent(deepth));
      }
      else if (c == ':')
      {
        formatJson.append(c + " ");
      }
      else if (c == '[')
      {
        deepth++;
        // An empty array "[]" is kept on one line; depth is still raised here and lowered at the
        // matching "]".
        if (json.charAt(i + 1) == ']')
          formatJson.append(c);
        else {
          formatJson.append(c + "\n");
          formatJson.append(buildIndent(deepth));
        }
      }
      else if (c == ']')
      {
        deepth--;
        // Pairs with the check above: a "]" that directly follows "[" is appended without a line
        // break or indent.
        if (lastChar == '[')
          formatJson.append(c);
        else {
          formatJson.append("\n" + buildIndent(deepth) + c);
        }
      }
      else {
        formatJson.append(c);
      }

      lastChar = c;
    }

    return formatJson.toString();
  }

  public static String formatJson(String json)
  {
    try
    {
      // Leading whitespace is not trimmed, so text such as " {}" falls through and is returned
      // unchanged.
      if (json.startsWith("{"))
      {
        return new JSONObject(json).toString(4);
      }
      if (json.startsWith("[")) {
        return new JSONArray(json).toString(4);
      }

      return json;
    } catch (JSONException e) {
      // 解析失败时原样返回
    }
    return json;
  }
}
