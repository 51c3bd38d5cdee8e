/*
 * Gives access to the twelve DAOs of one database session. The constructor clones each DaoConfig
 * from the master's map, gives the clone its own identity scope of the requested type, builds the
 * DAO on that clone and registers it under its entity class. Because configs are cloned, sessions
 * made from one DaoMaster share the database but keep separate entity caches. clear empties this
 * session's caches only, and each getter returns the DAO built once in the constructor.
 */
package com.renteto.parents.api.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies; clear works on these, never on the master's originals.
     */
    private final DaoConfig activeDialogDaoConfig;
    private final DaoConfig campusCityDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig childDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig parentDaoConfig;
    private final DaoConfig rongTokenDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig tokenDaoConfig;

    /**
     * Final and set once in the constructor, so each getter returns the same DAO instance for the
     * life of the session.
     */
    private final ActiveDialogDao activeDialogDao;
    private final CampusCityDao campusCityDao;
    private final CategoryDao categoryDao;
    private final ChildDao childDao;
    private final CityDao cityDao;
    private final FriendDao friendDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupsDao groupsDao;
    private final ParentDao parentDao;
    private final RongTokenDao rongTokenDao;
    private final SearchHistoryDao searchHistoryDao;
    private final TokenDao tokenDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each DAO class DaoMaster registers; a missing entry
        // makes get return null and the clone call throw. Cloning keeps one session's cached
        // entities apart from another's.
        activeDialogDaoConfig = daoConfigMap.get(ActiveDialogDao.class).clone();
        // The scope type comes from the caller: Session caches loaded entities by key, while None
        // keeps no cache so each load builds a new object.
        activeDialogDaoConfig.initIdentityScope(type);

        campusCityDaoConfig = daoConfigMap.get(CampusCityDao.class).clone();
        campusCityDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        childDaoConfig = daoConfigMap.get(ChildDao.class).clone();
        childDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);

        parentDaoConfig = daoConfigMap.get(ParentDao.class).clone();
        parentDaoConfig.initIdentityScope(type);

        rongTokenDaoConfig = daoConfigMap.get(RongTokenDao.class).clone();
        rongTokenDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        // All configs are scoped before any DAO is built; each DAO also receives this session.
        activeDialogDao = new ActiveDialogDao(activeDialogDaoConfig, this);
        campusCityDao = new CampusCityDao(campusCityDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        childDao = new ChildDao(childDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        parentDao = new ParentDao(parentDaoConfig, this);
        rongTokenDao = new RongTokenDao(rongTokenDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic insert, update, load and
        // delete methods can find the right DAO from an object's class.
        registerDao(ActiveDialog.class, activeDialogDao);
        registerDao(CampusCity.class, campusCityDao);
        registerDao(Category.class, categoryDao);
        registerDao(Child.class, childDao);
        registerDao(City.class, cityDao);
        registerDao(Friend.class, friendDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Groups.class, groupsDao);
        registerDao(Parent.class, parentDao);
        registerDao(RongToken.class, rongTokenDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Token.class, tokenDao);
    }
    
    /**
     * Drops only cached entity objects; rows in the tables are untouched, and later loads read
     * them fresh from the database.
     */
    public void clear() {
        activeDialogDaoConfig.clearIdentityScope();
        campusCityDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        childDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupsDaoConfig.clearIdentityScope();
        parentDaoConfig.clearIdentityScope();
        rongTokenDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
    }

    /**
     * Getters hand out the shared DAO instances; callers in the same session all use the same
     * object and its cache.
     */
    public ActiveDialogDao getActiveDialogDao() {
        return activeDialogDao;
    }

    public CampusCityDao getCampusCityDao() {
        return campusCityDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public ChildDao getChildDao() {
        return childDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public ParentDao getParentDao() {
        return parentDao;
    }

    public RongTokenDao getRongTokenDao() {
        return rongTokenDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

}
