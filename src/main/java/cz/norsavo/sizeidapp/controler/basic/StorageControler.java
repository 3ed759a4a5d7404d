/*
 * Gives the database folder as the parent of the path Android assigns to
 * DatabaseControler.DATABASE_NAME.
 */
package cz.norsavo.sizeidapp.controler.basic;

import cz.norsavo.sizeidapp.app.App;

public class StorageControler {

    /**
     * The folder that holds database.db.
     */
    public static String getDatabaseDirectory(App app) {
        return app.getDatabasePath(DatabaseControler.DATABASE_NAME).getParent();
    }
}
