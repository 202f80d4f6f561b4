package app.chain.config;

import java.util.ArrayList;
import java.util.List;

import com.melnetix.module.common.data.db.model.PointBean;

/**
 * Process-wide list of the nodes in use, one per chain type. It is filled by AppDataManager.loadData
 * and read by the node settings screens and the chain services.
 */
public class PointStore {

    private final List<PointBean> points = new ArrayList<>();

    private PointStore() {
    }

    public static PointStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** A point of a type already held takes its place (loadData runs again after a create or import). */
    public synchronized void addPoint(PointBean point) {
        if (point != null) {
            PointBean held = findPoint(point.getType());
            if (held == null) {
                points.add(point);
            } else {
                points.set(points.indexOf(held), point);
            }
        }
    }

    public synchronized List<PointBean> getPoints() {
        return new ArrayList<>(points);
    }

    public synchronized PointBean findPoint(int type) {
        for (PointBean point : points) {
            if (point.getType() == type) {
                return point;
            }
        }
        return null;
    }

    public synchronized void replacePointById(Long id, PointBean point) {
        for (int i = 0; i < points.size(); i++) {
            Long pointId = points.get(i).getId();
            if (pointId == null ? id == null : pointId.equals(id)) {
                points.set(i, point);
                return;
            }
        }
    }

    private static class SingletonHolder {
        public final static PointStore INSTANCE = new PointStore();
    }
}
