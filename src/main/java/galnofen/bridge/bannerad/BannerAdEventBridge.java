/*
 * Reads and writes a BannerAdEvent that ObjectManager holds under an integer id: param, feature
 * and banner size can be read and set, exceptions can be added and read, and event, cargo and
 * callback are read-only. Every method resolves the id and then performs one getter or setter
 * through ThreadHelper.runOnUiThreadSynch. String arguments are decoded before that call and
 * results are encoded after it. Plain strings pass through unchanged, the JSONObject cargo is
 * rendered by StringSerialiseHelper, and other objects are converted by JsonHelper. The bridge
 * caches nothing, so each call fetches the event from ObjectManager afresh.
 */
package galnofen.bridge.bannerad;

import java.util.List;
import java.util.concurrent.Callable;

import galnofen.android.bannerad.BannerAdCallback;
import galnofen.android.bannerad.BannerAdEvent;
import galnofen.android.bannerad.BannerSize;
import galnofen.android.bannerad.exception.BannerAdException;
import galnofen.android.core.ui.Dimension;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class BannerAdEventBridge {

    public static String getParam___String(final int objectId) {
        // The id must map to a BannerAdEvent, or the cast throws. The assert against a missing
        // entry runs only when assertions are enabled; otherwise a null object fails as
        // NullPointerException inside the callable.
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return calleeObj.getParam();
            }
        });
    }

    public static String getBannerSizeDimension___Dimension(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Dimension>() {
            @Override
            public Dimension call() throws Exception {
                return calleeObj.getBannerSizeDimension();
            }
        }));
    }

    /**
     * The json argument is decoded into a Dimension on the calling thread before the lookup, so
     * any exception from decoding occurs before the event is touched. The two setBannerSize
     * bridges wrap different overloads, one taking Dimension and one taking BannerSize. Both take
     * (int, String), so only the type in the name suffix tells them apart.
     */
    public static void setBannerSize___void_Dimension(final int objectId, final String json) {
        final Dimension _dimension = JsonHelper.fromJson(json, new TypeToken<Dimension>() {
        }.getType());

        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.setBannerSize(_dimension);
                return null;
            }
        });
    }

    /**
     * A BannerAdException is rebuilt from JSON and passed to addException as an ordinary argument;
     * nothing is thrown.
     */
    public static void addException___void_BannerAdException(final int objectId, final String json) {
        final BannerAdException _e = JsonHelper.fromJson(json, new TypeToken<BannerAdException>() {
        }.getType());

        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.addException(_e);
                return null;
            }
        });
    }

    public static String getExceptions___List(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        // The raw List type leaves element types unchecked before JsonHelper converts the list.
        return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<List>() {
            @Override
            public List call() throws Exception {
                return calleeObj.getExceptions();
            }
        }));
    }

    public static String getBannerSize___BannerSize(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<BannerSize>() {
            @Override
            public BannerSize call() throws Exception {
                return calleeObj.getBannerSize();
            }
        }));
    }

    public static String getFeature___String(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return calleeObj.getFeature();
            }
        });
    }

    public static String getEvent___String(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return calleeObj.getEvent();
            }
        });
    }

    /**
     * The cargo is an org.json JSONObject, so it goes through StringSerialiseHelper rather than
     * JsonHelper, the same way BannerAdsBridge parses cargo from a string.
     */
    public static String getCargo___JSONObject(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return StringSerialiseHelper.toString(ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return calleeObj.getCargo();
            }
        }));
    }

    public static void setParam___void_String(final int objectId, final String param) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.setParam(param);
                return null;
            }
        });
    }

    /**
     * Unlike the Dimension variant above, this decodes into a BannerSize. The static type of
     * _bannerSize chooses at compile time which setBannerSize overload is called.
     */
    public static void setBannerSize___void_BannerSize(final int objectId, final String json) {
        final BannerSize _bannerSize = JsonHelper.fromJson(json, new TypeToken<BannerSize>() {
        }.getType());

        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.setBannerSize(_bannerSize);
                return null;
            }
        });
    }

    public static void setFeature___void_String(final int objectId, final String feature) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.setFeature(feature);
                return null;
            }
        });
    }

    /**
     * The callback object itself is serialised by JsonHelper, so the caller receives a JSON
     * rendering of it, not something it can invoke.
     */
    public static String getCallback___BannerAdCallback(final int objectId) {
        final BannerAdEvent calleeObj = (BannerAdEvent) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<BannerAdCallback>() {
            @Override
            public BannerAdCallback call() throws Exception {
                return calleeObj.getCallback();
            }
        }));
    }
}
