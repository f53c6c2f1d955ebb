/*
 * greenDAO session over four entity tables: paper searches, submitted answers, search history and
 * subjects. The constructor gives each DAO its own copy of the shared configuration with an
 * identity scope of the requested type. It then builds each DAO bound to this session and
 * registers it under its entity class, so session-level entity calls reach the right DAO. clear
 * empties the four identity-scope caches and leaves the database untouched, and the getters return
 * the same DAO instances for the whole life of the session.
 */
package com.smart.sxb.gen;

import com.smart.sxb.bean.PaperSearchData;
import com.smart.sxb.bean.SearchHistoryData;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.bean.SubmitAnswerData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig paperSearchDataDaoConfig;
    private final DaoConfig submitAnswerDataDaoConfig;
    private final DaoConfig searchHistoryDataDaoConfig;
    private final DaoConfig subjectDataDaoConfig;

    private final PaperSearchDataDao paperSearchDataDao;
    private final SubmitAnswerDataDao submitAnswerDataDao;
    private final SearchHistoryDataDao searchHistoryDataDao;
    private final SubjectDataDao subjectDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the shared config in the map, so each
        // session built from that map gets its own cache; if the map has no entry for a DAO class,
        // get returns null and the clone call throws a NullPointerException.
        paperSearchDataDaoConfig = daoConfigMap.get(PaperSearchDataDao.class).clone();
        paperSearchDataDaoConfig.initIdentityScope(type);

        submitAnswerDataDaoConfig = daoConfigMap.get(SubmitAnswerDataDao.class).clone();
        submitAnswerDataDaoConfig.initIdentityScope(type);

        searchHistoryDataDaoConfig = daoConfigMap.get(SearchHistoryDataDao.class).clone();
        searchHistoryDataDaoConfig.initIdentityScope(type);

        subjectDataDaoConfig = daoConfigMap.get(SubjectDataDao.class).clone();
        subjectDataDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, so each DAO starts
        // with its cache in place.
        paperSearchDataDao = new PaperSearchDataDao(paperSearchDataDaoConfig, this);
        submitAnswerDataDao = new SubmitAnswerDataDao(submitAnswerDataDaoConfig, this);
        searchHistoryDataDao = new SearchHistoryDataDao(searchHistoryDataDaoConfig, this);
        subjectDataDao = new SubjectDataDao(subjectDataDaoConfig, this);

        // Registering maps the entity class to its DAO, which lets generic session calls find the
        // DAO from the entity's class.
        registerDao(PaperSearchData.class, paperSearchDataDao);
        registerDao(SubmitAnswerData.class, submitAnswerDataDao);
        registerDao(SearchHistoryData.class, searchHistoryDataDao);
        registerDao(SubjectData.class, subjectDataDao);
    }
    
    /**
     * Clears only the in-memory entity caches, so later reads load fresh objects from the
     * database; no rows are removed.
     */
    public void clear() {
        paperSearchDataDaoConfig.clearIdentityScope();
        submitAnswerDataDaoConfig.clearIdentityScope();
        searchHistoryDataDaoConfig.clearIdentityScope();
        subjectDataDaoConfig.clearIdentityScope();
    }

    public PaperSearchDataDao getPaperSearchDataDao() {
        return paperSearchDataDao;
    }

    public SubmitAnswerDataDao getSubmitAnswerDataDao() {
        return submitAnswerDataDao;
    }

    public SearchHistoryDataDao getSearchHistoryDataDao() {
        return searchHistoryDataDao;
    }

    public SubjectDataDao getSubjectDataDao() {
        return subjectDataDao;
    }

}
