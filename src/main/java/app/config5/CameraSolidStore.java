/*
 * Builds the camera feature's request addresses by joining the server's API host to relative paths
 * that are read from the camera_solid_store.prop config. A single instance is shared through
 * getInstance. Each getXxxList method reads one path key, and each getXxxUrl method prefixes that
 * path with getBaseUrl.
 */
package app.config5;

import android.content.Context;

import app.cache.util.config.DefaultConfig;

public class CameraSolidStore extends DefaultConfig {
    public static volatile CameraSolidStore instance = null;
    public CameraSolidStore(Context context) {
        super(context, "camera_solid_store.prop");
    }

    /**
     * Uses double-checked locking on the volatile field, so only one instance is built even under
     * concurrent first calls. It keeps the application context rather than the caller's context.
     */
    public static CameraSolidStore getInstance(Context context){
        if (instance == null) {
            synchronized (CameraSolidStore.class) {
                if(instance == null) {
                    instance = new CameraSolidStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        return app.camera.cutout.common.server.ServerConfig.getApiHost();
    }

    public String getThirdClassifyUrl() {
        return getBaseUrl() + getThirdClassifyList();
    }

    public String getSpecialMaterialList() {
        // The literal is the default path passed to getString alongside the key; the classify
        // methods below follow the same pattern.
        return getString("path.ace.m.material.list",
                "ace/specialMaterialList");
    }

    public String getThirdClassifyList() {
        return getString("path.ace.m.third.classify.list"
                , "ace/thirdClassifyList");
    }

    public String getClassifyTreeList() {
        return getString("path.ace.m.classify.tree.list"
                , "ace/classifyTreeList");
    }

    public String getSpecialMaterialUrl() {
        return getBaseUrl() + getSpecialMaterialList();
    }

    public String getClassifyTreeUrl() {
        return getBaseUrl() + getClassifyTreeList();
    }

    /** The classify tree's address, as the store's fetch generation names it. */
    public String getClassifyTree() {
        return getClassifyTreeUrl();
    }

    /** The address of the category repository's pages (group, category, page): the classify list's. */
    public String getApiUrl() {
        return getThirdClassifyUrl();
    }
}
