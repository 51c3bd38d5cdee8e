/*
 * Holds the data folder the main screen tests serve and a signIn helper that saves parent p1 and
 * its token through UserSession, the same values MainStartTest writes to the DAO.
 */
package com.renteto.parents.app.ui;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.x.wrapper.UserSession;

/** The main screen tests' server data and signed-in parent. */
final class MainTestData {
    static final String DATA = "src/test/resources/main/start";

    private MainTestData() {
    }

    static void signIn() {
        UserSession.saveParent(new Parent("p1", "王妈妈", "wang", "13800000000", ""));
        UserSession.saveTokenInfos(new Token(1L, "key-p1", "value-p1"));
    }
}
