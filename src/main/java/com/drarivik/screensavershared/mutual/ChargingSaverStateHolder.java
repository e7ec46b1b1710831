/*
 * Coordinates with other installed packages that receive CharingSaverStateReceiver.ACTION, to
 * settle which package shows the charging saver and which one guides. The instance is built
 * eagerly. It owns the MutualManager candidate table, a QueryController that tracks pending
 * queries, a StateBroadcaster, a cloud config fetcher and a package receiver. introduceMyself
 * seeds this package's state and broadcasts it to each candidate, and replies arrive through
 * onQueryStateCalled. Answers such as shouldShowScreenSaver stay false until data is initialised
 * and while a query is pending.
 */
package com.drarivik.screensavershared.mutual;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.drarivik.screensavershared.base.BackgroundThread;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ChargingSaverStateHolder {

    /**
     * Built when the class is first loaded, and its init reads getSharedInstance(), so
     * setSharedInstance must have run before getInst is first used.
     */
    static private ChargingSaverStateHolder ms_inst = new ChargingSaverStateHolder();
    private Context mContext;
    private StateBroadcaster mSender;
    MutualManager mCandidateManager;
    private QueryController mPackageLifeChecker;
    private CloudConfigFetcher mConfigHolder;
    private PackageReceiver mPkgReceiver;

    /**
     * MutualManager receives this callback during init; field initialisers run before the
     * constructor body, so it is already set by then.
     */
    StateCallback mCandidateChangeCallback = new PrefStateCallback(this);

    /**
     * Set to true only by introduceMyself when at least one candidate is found; nothing here
     * clears it.
     */
    private boolean mDataInited = false;

    static public ChargingSaverStateHolder getInst() {
        return ms_inst;
    }

    private ChargingSaverStateHolder() {
        init();
    }

    /**
     * The order matters: MutualManager must exist before its config version is passed to the
     * fetcher, and QueryController must exist before StateBroadcaster, which takes it.
     */
    private void init() {
        mContext= ScreenSaverSharedDepend.getSharedInstance().getAppContext();

        mCandidateManager = new MutualManager(mContext, mCandidateChangeCallback);

        mPackageLifeChecker = new QueryController(new DeadPackageListener(this));

        mSender = new StateBroadcaster(mContext, mPackageLifeChecker);

        mConfigHolder = new CloudConfigFetcher(mContext, mCandidateManager.getConfigVersion());

        mPkgReceiver = new PackageReceiver(new PackageEventHandler(this));
        mPkgReceiver.register(mContext);
    }

    /**
     * Collects the package name of each receiver that matches ACTION, including this package if it
     * declares one, and repeats a name for each of its matching receivers; returns an empty list,
     * never null.
     */
    final List getCandidatePackages() {

        List l = new ArrayList();
        Intent i = new Intent(CharingSaverStateReceiver.ACTION);
        List<ResolveInfo> lri = mContext.getPackageManager().queryBroadcastReceivers(i, 0);
        if(lri!=null&& lri.size()>0) {
            for (ResolveInfo ri : lri) {
                MLog.d("getcandi " + ri.activityInfo.packageName);
                l.add(ri.activityInfo.packageName);
            }
        }
        return l;
    }

    final void onConfigUpdate(ScreenSaverConfig config) {

        // Applies the config only when compareVersions(current, incoming) is negative, then
        // rebroadcasts to all candidates; a null config or any other result leaves things
        // unchanged.
        if (config != null && MutualManager.compareVersions(mCandidateManager.getConfigVersion(), config.version) < 0) {
            mCandidateManager.updateConfig(config);

            List l = getCandidatePackages();
            if (l != null && l.size() != 0) {
               helloEveryBody(l);
            }
        }
    }

    final boolean isNeedUpdateStateToUI() {
        return mDataInited && !mPackageLifeChecker.isQuerying();
    }

    /**
     * For a peer message: removes the peer from the pending set, marks its state 1, stores its
     * state and config, and, when asked, answers with this package's state. The answer passes
     * false as the last argument, whereas helloEveryBody passes true.
     */
    void onQueryStateCalled(CharingSaverStateReceiver.StateMessage msgToMe, boolean needReply) {
        if (msgToMe != null) {
            mPackageLifeChecker.removePendingPackage(msgToMe.packageState.packageName);

            msgToMe.packageState.state = 1;
            mCandidateManager.updateCandidate(msgToMe.packageState);
            mCandidateManager.updateConfig(msgToMe.configState);

            MLog.d("respone " + msgToMe.packageState.packageName + ", " + msgToMe.configState.version);

            if (needReply) {
                mSender.send(msgToMe.packageState.packageName, mCandidateManager.getSelfCandidate(),
                        mCandidateManager.getConfig(), false);
            }
        }
    }

    /**
     * If no candidate package is found, mDataInited stays false and the fetcher is not started, so
     * the show and guide queries keep returning false.
     */
    public void introduceMyself() {
        initMySelfState();

        List l = getCandidatePackages();
        if (l != null && l.size() != 0) {

            MLog.d("introduceMyself "+ mContext.getPackageName());

            helloEveryBody(l);

            mConfigHolder.start(new ConfigUpdateHandler(this));

            mDataInited =  true;
        }
    }

    private void initMySelfState() {

        CandidateState selfState = new CandidateState();

        selfState.packageName = mContext.getPackageName();
        selfState.switchOn = ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled();
        selfState.showActual = false;
        selfState.guideActual = false;
        selfState.state= 1;

        mCandidateManager.updateCandidate(selfState);

        MLog.d("initMySelfState");

        // The local config is the starting point until a peer or cloud config replaces it.
        ScreenSaverConfig defConfig = MutualManager.loadLocalConfig();
        mCandidateManager.updateConfig(defConfig);
    }

    public Handler getBackgroundThreadHandler() {
        return BackgroundThread.getHandler();
    }

    /**
     * Starts the query before sending, so isQuerying covers the time while replies are
     * outstanding; each send passes true as its last argument.
     */
    final void helloEveryBody(List l) {
        mPackageLifeChecker.startQuery();
        for (String packageName: (List<String >)l) {
            mSender.send(packageName, mCandidateManager.getSelfCandidate(),
                    mCandidateManager.getConfig(), true);
        }
    }

    /**
     * Compares only sizes, so swapping one package for another of equal count reports no change; a
     * null set counts as changed.
     */
    final boolean isCandidateMemberChanged(List l) {
        Set s = mCandidateManager.getCandidatePackages();
        return s == null || s.size() != l.size();
    }

    public boolean shouldUseExternalGuide() {

        MLog.d("queryguide");
        return mDataInited && !mPackageLifeChecker.isQuerying() && mCandidateManager.isGuidePackage(mContext.getPackageName());
    }

    public boolean shouldShowScreenSaver() {

        MLog.d("queryshow");

        return mDataInited && !mPackageLifeChecker.isQuerying() && mCandidateManager.isShowTarget(mContext.getPackageName());
    }

    public void onChargingSaverOpening() {
    }

    public void onScreenSaverSwitchChanged(boolean isEnabled) {

        // Skips the self update when no self candidate exists yet, but still broadcasts.
        CandidateState selfState = mCandidateManager.getSelfCandidate();
        if (selfState != null) {
            selfState.switchOn = isEnabled;
            selfState.state = 1;
            mCandidateManager.updateCandidate(selfState);
        }

        List l = getCandidatePackages();
        if (l != null && l.size() != 0) {
            helloEveryBody(l);
        }
    }

    public void onScreenSaverShowStateChanged(boolean startToShow) {

        // Expects a self candidate to have been stored already, for example by introduceMyself.
        CandidateState selfState = mCandidateManager.getSelfCandidate();

        selfState.showActual = startToShow;
        selfState.state = 1;

        mCandidateManager.updateCandidate(selfState);

        List l = getCandidatePackages();
        if (l != null && l.size() != 0) {
            helloEveryBody(l);
        }
    }

    /**
     * The package reported as opt is the matched one only when data is initialised and no query is
     * pending; otherwise it is the literal "0".
     */
    public  void onTryOpenSaverInService(int why) {
        reportOnCharge(ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled(),
                why, mDataInited && !mPackageLifeChecker.isQuerying()? mCandidateManager.getMatchedPackage():"0");
    }

    public  void onTryOpenSaverInService(int why, String showPkg) {

        reportOnCharge(ScreenSaverSharedDepend.getSharedInstance().isScreenSaverEnabled(),
                why, showPkg);
    }

    /**
     * Sends one online report in which switch is "1" or "0", op is the reason code and opt is the
     * package string.
     */
    public  void reportOnCharge(boolean isSwitchOn, int why, String showPkg){

        HashMap<String, String> dataMap = new HashMap<String, String>();

        dataMap.put("switch", isSwitchOn? "1":"0");
        dataMap.put("op", Integer.toString(why));
        dataMap.put("opt", showPkg);

        ScreenSaverSharedDepend.getSharedInstance().onlineReportPoint("kbd6_charge", dataMap);
    }
}
