/*
 * Declares dropping the database and closing its connections.
 */
package net.valnotec.databases.manager;

public interface IDatabaseManager {
    void dropDatabase();
    void closeDbConnections();
}
