/*
 * Runs the cloud sync screen: it shows the sync ID, network state, app version and the latest sync
 * log, and keeps earlier logs as a history. The Sync button starts a SynchronizeTask, which works
 * in the background in a fixed order: check the network and sync ID, ask GetTablesID, upload,
 * download the outbox, then confirm with SetTableID using the ID that GetTablesID returned. Each
 * step is appended to the last log file, and the screen reloads that file when the task ends.
 * Background failures reach the UI through runOnUiThread; a missing network and a bad sync ID are
 * handled in onPostExecute instead.
 */
package net.valnotec.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dd.processbutton.iml.ActionProcessButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.valnotec.R;
import net.valnotec.common.StateKey;
import net.valnotec.databases.dao.DaoSessionLogbook;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.Totals;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.ItemSettingInterface;
import net.valnotec.sync.SyncConst;
import net.valnotec.sync.SyncXml;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.NetworkUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemInputText;
import net.valnotec.widgets.MccDialog;

/**
 * The sync with the cloud server (setting 21, its outbox address). A sync sends the phone's
 * flights, pilots and airfields that are not sent yet (PC "PHONE") and the pictures of the pilots
 * marked for it, marks them sent, then brings down this sync ID's outbox: the logbook, the
 * currencies, pilots, aircraft and airfields, and the pictures. Each step goes to the sync log.
 */
public class SyncV4Fragment extends BaseMCCFragment implements ItemSettingInterface.OnCustomText {
    /** SysCode of the setting that holds the server's outbox address. */
    public static final int SETTING_SYNC_SERVER = 21;
    /**
     * Subfolder of the storage root that holds the last log and the renamed earlier logs.
     */
    private static final String LOG_FOLDER = "synclog";

    @Bind(R.id.tv_send_log)
    TextView mTvSendLog;
    @Bind(R.id.btn_sync)
    ActionProcessButton mBtnSync;
    @Bind(R.id.tv_network)
    TextView mTvNetworkStatus;
    @Bind(R.id.tv_sync_id)
    TextView mTvSyncId;
    @Bind(R.id.tv_sync_status)
    TextView mTvSyncStatusV4;
    @Bind(R.id.tv_sync_log)
    TextView mTvSyncLog;
    @Bind(R.id.tvHistory)
    TextView mTvHistory;
    @Bind(R.id.progress_bar)
    ProgressBar mHorizontalProgressBar;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.sw_sync_incomplete_flights)
    Switch mSwSyncIncompleteFlights;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Nullable
    @Bind(R.id.leftBarFragment)
    LinearLayout mLeftBarFragment;
    @Nullable
    @Bind(R.id.rightBarFragment)
    LinearLayout mRightBarFragment;
    @Nullable
    @Bind(R.id.rightContentFragment)
    LinearLayout mRightContentFragment;
    @Nullable
    @Bind(R.id.leftContentFragment)
    LinearLayout mLeftContentFragment;

    /** Counts the picture downloads down. */
    CountDownLatch mCountDownLatch;
    /**
     * Set in onCreateFragment; SynchronizeTask copies it when it is built, so a sync must start
     * after creation.
     */
    private DatabaseManager mDatabaseManager;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_sync;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binds the @Bind fields and the @OnClick, @OnLongClick and @OnCheckedChanged handlers to
        // the inflated container.
        ButterKnife.bind(this, mViewContainer);
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvTitle)).setText(R.string.text_sync);
        ItemInputText syncIdItem = ButterKnife.findById(mViewContainer, R.id.item_sync_id);
        syncIdItem.setTypeItem("sync");
        syncIdItem.setObCustomTextListener(this);
        // Restores the incomplete-flights switch from shared preferences; it defaults to off, and
        // onCheckChanged writes every change back.
        mSwSyncIncompleteFlights.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, StateKey.SYNC_INCOMPLETE, false));
        mBtnSync.setMode(ActionProcessButton.Mode.PROGRESS);
        // A missing package entry only leaves the version label unset.
        try {
            mTvVersion.setText(getString(R.string.text_version, mActivity.getPackageManager()
                    .getPackageInfo(mActivity.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
        changeSynIdSuccess();
        // Shows the previous sync's log, if any, when the screen opens.
        showLog(getLastLogFile());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Network state is read again on each resume, not watched while the screen is open.
        mTvNetworkStatus.setText(NetworkUtils.isHavingNetwork(mActivity) ? R.string.text_network_on : R.string.text_network_off);
    }

    private String getSyncId() {
        // Setting 14 is read here as the sync ID; a missing setting or null data gives "", which
        // fails validInputText.
        Setting setting = mDatabaseManager.getSetting(14);
        return setting != null && setting.getData() != null ? setting.getData() : "";
    }

    /** The server's outbox address, which the outbox's file names complete. */
    String getSyncOutbox() {
        Setting setting = mDatabaseManager.getSetting(SETTING_SYNC_SERVER);
        // Falls back to SyncConst.OUTBOX_V4 when setting 21 is missing or empty.
        return setting != null && !TextUtils.isEmpty(setting.getData()) ? setting.getData() : SyncConst.OUTBOX_V4;
    }

    private File getLogFolder() {
        File folder = new File(StorageUtils.getStorageRootFolder(mActivity), LOG_FOLDER);
        // Creates the folder if needed on every call, so callers can list or write into it
        // directly.
        folder.mkdirs();
        return folder;
    }

    private File getLastLogFile() {
        return new File(getLogFolder(), StateKey.LAST_SYNC_LOG_FILE);
    }

    private void showLog(File pLog) {
        // Clears the view first, so a missing log file shows an empty log.
        mTvSyncLog.setText("");
        if (pLog.exists()) {
            try (InputStream in = new FileInputStream(pLog)) {
                mTvSyncLog.setText(new String(StorageUtils.readFully(in), "UTF-8"));
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @OnClick({R.id.tv_send_log, R.id.btn_sync, R.id.tvHistory, R.id.ibMenu})
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.btn_sync:
                // Each tap builds a new task; the task disables the button in onPreExecute.
                new SynchronizeTask(this).execute();
                break;
            case R.id.tv_send_log:
                // Shares the log text now on screen, which may be an older log picked from the
                // history.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});
                send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_sync_log));
                send.putExtra(Intent.EXTRA_TEXT, mTvSyncLog.getText().toString());
                startActivity(Intent.createChooser(send, getString(R.string.text_send_log)));
                break;
            case R.id.tvHistory:
                showHistory();
                break;
            case R.id.ibMenu:
                toggleMenu();
                break;
        }
    }

    /** The earlier logs, newest first; the one picked is shown. */
    private void showHistory() {
        // Lists every file in the log folder except the current log, which is the renamed logs
        // from earlier syncs.
        final File[] logs = getLogFolder().listFiles(new java.io.FileFilter() {
            @Override
            public boolean accept(File pFile) {
                return !pFile.getName().equals(StateKey.LAST_SYNC_LOG_FILE);
            }
        });
        // The names are sync_yyyyMMdd_HHmmss.log with fixed-width fields, so sorting them
        // ascending also sorts them by time.
        Arrays.sort(logs);
        String[] names = new String[logs.length];
        for (int i = 0; i < logs.length; i++) {
            // Fills the names in reverse, so the newest log comes first in the dialog.
            names[i] = logs[logs.length - 1 - i].getName();
        }
        new android.app.AlertDialog.Builder(mActivity).setTitle(R.string.text_history).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface pDialog, int pWhich) {
                // Maps the dialog row back with the same reversal: with three logs, row 0 shows
                // logs[2].
                showLog(logs[logs.length - 1 - pWhich]);
            }
        }).show();
    }

    /** Deletes the earlier logs, after asking. */
    @OnLongClick(R.id.textTitleSyncLog)
    public boolean onLongClick() {
        MccDialog.getYesNoAlertDialog(mActivity, R.string.text_history, R.string.msg_delete_history, new MccDialog.MCCDialogCallBack() {
            @Override
            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                    // Only earlier logs are deleted; the current log stays and stays on screen.
                    for (File log : getLogFolder().listFiles()) {
                        if (!log.getName().equals(StateKey.LAST_SYNC_LOG_FILE)) {
                            log.delete();
                        }
                    }
                }
            }
        }).show();
        // Returns true so the long press counts as handled.
        return true;
    }

    @OnCheckedChanged(R.id.sw_sync_incomplete_flights)
    public void onCheckChanged(CompoundButton pButton, boolean pIsChecked) {
        StorageUtils.writeBooleanToSharedPref(mActivity, StateKey.SYNC_INCOMPLETE, pIsChecked);
    }

    /**
     * Mails the address of the table-ID call that failed to support.
     *
     * @param pIsGetTablesId true for GetTablesID, false for SetTableID
     */
    void mailErrorInTabletId(String pUrl, boolean pIsGetTablesId) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_sync_error_subject, pIsGetTablesId ? "GetTablesID" : "SetTableID"));
        // The mail body holds the current sync ID, then the failing URL on its own line.
        mail.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_sync_id) + " " + getSyncId() + "\n" + pUrl);
        startActivity(mail);
    }

    @Override
    public String onCustomText(String pHintInput, View pView) {
        // An empty hint is shown as the localized "none" text.
        return TextUtils.isEmpty(pHintInput) ? getString(R.string.text_sync_id_none) : pHintInput;
    }

    /** A sync ID is 15 or 16 letters and digits. */
    @Override
    public boolean validInputText(String pInput, View pView) {
        // Trims first, so surrounding spaces are allowed: a 16-character ID with a trailing space
        // passes, and a 14-character one fails.
        return pInput.trim().matches("[A-Za-z0-9]{15,16}");
    }

    @Override
    public void changeSynIdSuccess() {
        String syncId = getSyncId();
        // Refreshes the ID label from the database; it is called at creation as well as after an
        // edit.
        mTvSyncId.setText(TextUtils.isEmpty(syncId) ? getString(R.string.text_sync_id_none) : syncId);
    }

    @Override
    public void doInvalid(View pView) {
        MccDialog.getOkAlertDialog(mActivity, R.string.text_sync_id, R.string.msg_sync_id_invalid).show();
    }

    /**
     * One sync, in the background: each step is logged; a failure ends it with its message.
     */
    static class SynchronizeTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Result codes from doInBackground; onPostExecute treats NO_NETWORK and WRONG_SYNC_ID
         * specially, and FAILED has already shown its dialog from the background.
         */
        private static final int DONE = 0;
        private static final int NO_NETWORK = 1;
        private static final int WRONG_SYNC_ID = 2;
        private static final int FAILED = 3;

        /**
         * The task keeps the fragment and calls its views from onPreExecute, onProgressUpdate and
         * onPostExecute.
         */
        final SyncV4Fragment fragment;
        private final DatabaseManager mDb;
        private final File mStorage;
        private final File mLog;
        private String mSyncId;
        private String mServer;

        SynchronizeTask(SyncV4Fragment pFragment) {
            fragment = pFragment;
            mDb = pFragment.mDatabaseManager;
            mStorage = new File(StorageUtils.getStorageRootFolder(pFragment.mActivity));
            // Each log line goes to the same last-log file that showLog reads at the end.
            mLog = pFragment.getLastLogFile();
        }

        @Override
        protected void onPreExecute() {
            // The last sync's log joins the history.
            if (mLog.exists()) {
                // Renames the previous log after its own modification time, so it moves into the
                // history before this sync writes a fresh file.
                mLog.renameTo(new File(mLog.getParentFile(), "sync_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date(mLog.lastModified())) + ".log"));
            }
            fragment.mTvSyncLog.setText("");
            fragment.mBtnSync.setEnabled(false);
            fragment.mTvSyncStatusV4.setText(R.string.text_sync_running);
        }

        /**
         * Appends one line stamped HH:mm:ss; a write error is only reported to LogUtils, so
         * logging never stops a sync.
         */
        private void log(String pLine) {
            try (FileWriter out = new FileWriter(mLog, true)) {
                out.write(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + " " + pLine + "\n");
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
            }
        }

        @Override
        protected Integer doInBackground(Void... pVoids) {
            log("Sync started");
            // With no network, the sync ends before any request; onPostExecute then shows the
            // no-connection dialog.
            if (!NetworkUtils.isHavingNetwork(fragment.mActivity)) {
                log("No network");
                return NO_NETWORK;
            }
            mSyncId = fragment.getSyncId();
            // Checks the stored ID with the same rule as the input field, passing a null view; an
            // empty or badly formed ID ends the sync.
            if (!fragment.validInputText(mSyncId, null)) {
                log("Sync ID not valid: " + mSyncId);
                return WRONG_SYNC_ID;
            }
            String outbox = fragment.getSyncOutbox();
            // Strips a trailing "outbox/" to get the server base: "X/outbox/" gives "X/", and an
            // outbox without that ending is used as it is.
            mServer = outbox.endsWith("outbox/") ? outbox.substring(0, outbox.length() - "outbox/".length()) : outbox;
            publishProgress(10);
            String urlGetTablesID = mServer + "GetTablesID?syncId=" + mSyncId;
            String tablesId;
            try {
                // An exception here means the server could not be reached; a null answer, checked
                // next, means it answered with a status other than 200.
                tablesId = request("GET", urlGetTablesID, null);
            } catch (IOException e) {
                log("No answer from the server: " + e.getMessage());
                fragment.mActivity.runOnUiThread(new ConnectFailedRunnable(this));
                return FAILED;
            }
            if (tablesId == null) {
                log("GetTablesID refused");
                fragment.mActivity.runOnUiThread(new GetTablesIdErrorRunnable(this, urlGetTablesID));
                return FAILED;
            }
            log("Table ID " + tablesId);
            try {
                publishProgress(30);
                upload();
                publishProgress(60);
                if (!download(outbox)) {
                    return FAILED;
                }
                publishProgress(90);
                // Confirms the sync with the table ID from GetTablesID; this runs only after the
                // upload and the download both succeeded.
                String urlSetTableID = mServer + "SetTableID?syncId=" + mSyncId + "&id=" + tablesId;
                if (request("GET", urlSetTableID, null) == null) {
                    log("SetTableID refused");
                    fragment.mActivity.runOnUiThread(new SetTableIdErrorRunnable(this, urlSetTableID));
                    return FAILED;
                }
            } catch (IOException e) {
                // Any IOException from upload, download or SetTableID ends here with the
                // connect-failed message.
                log("Sync failed: " + e.getMessage());
                fragment.mActivity.runOnUiThread(new ConnectFailedRunnable(this));
                return FAILED;
            }
            log("Sync done");
            return DONE;
        }

        /**
         * @return the server's answer, or null when it refused (not 200)
         */
        private String request(String pMethod, String pUrl, File pBody) throws IOException {
            // Opens a new connection for each call and always disconnects in finally, including
            // when the request fails or returns early.
            HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
            // Connect timeout of 15 seconds and read timeout of 30 seconds; when either runs out,
            // the IOException ends the whole sync.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(pMethod);
            try {
                if (pBody != null) {
                    connection.setDoOutput(true);
                    // The body file is read fully into memory and written in one go.
                    try (InputStream in = new FileInputStream(pBody); OutputStream out = connection.getOutputStream()) {
                        out.write(StorageUtils.readFully(in));
                    }
                }
                // Any status other than 200 returns null, so callers can tell a refusal apart from
                // a network failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(StorageUtils.readFully(in), "UTF-8").trim();
                }
            } finally {
                connection.disconnect();
            }
        }

        private void send(File pFile) throws IOException {
            if (request("POST", mServer + "inbox/" + mSyncId + "/" + pFile.getName(), pFile) == null) {
                throw new IOException("upload of " + pFile.getName() + " refused");
            }
        }

        /** Sends what is not sent yet, one file for each table, and marks it sent. */
        private void upload() throws IOException {
            File folder = new File(mStorage, "sync/upload");
            folder.mkdirs();
            // The switch decides whether incomplete flights are included.
            List<FlightPilot> flights = mDb.getAllFlightToSync(fragment.mSwSyncIncompleteFlights.isChecked());
            List<Pilot> pilots = mDb.getAllPilotToSync(false);
            List<AirfieldPilot> airfields = mDb.getAllAirfieldToSync();
            File file = new File(folder, "flight.xml");
            SyncXml.write(file, "flight", flights, FlightPilot.class);
            send(file);
            file = new File(folder, "pilot.xml");
            SyncXml.write(file, "pilot", pilots, Pilot.class);
            send(file);
            file = new File(folder, "airfield.xml");
            SyncXml.write(file, "airfield", airfields, AirfieldPilot.class);
            send(file);
            List<String> pictures = new ArrayList<>();
            // Picture files are named pict.<pilot code>.jpg; only pilots marked for pictures
            // contribute names.
            for (Pilot pilot : mDb.getAllPilotToSync(true)) {
                pictures.add("pict." + pilot.getPilotCode() + ".jpg");
            }
            int sentPictures = 0;
            // Sends only the storage-root pictures that PictureFileFilter accepts and whose names
            // appear in the list above.
            for (File picture : mStorage.listFiles(new PictureFileFilter(this))) {
                if (pictures.contains(picture.getName())) {
                    send(picture);
                    sentPictures++;
                }
            }
            log("Sent " + flights.size() + " flights, " + pilots.size() + " pilots, " + airfields.size()
                    + " airfields, " + sentPictures + " pictures");

            // The sums are taken from the sent flights before they are marked and are added to the
            // stored totals at the end.
            Totals synced = mDb.getTotalsFromSyncedFlight(flights);
            // Marking happens only after every file was sent; if a send throws, nothing is marked
            // and everything is sent again next time.
            for (FlightPilot flight : flights) {
                flight.setPC(SyncConst.PC);
                mDb.updateFlight(flight);
            }
            for (Pilot pilot : pilots) {
                pilot.setPC(SyncConst.PC);
                mDb.updatePilot(pilot);
            }
            // Asks for the picture pilots again and clears their flag after the pictures were
            // sent.
            for (Pilot pilot : mDb.getAllPilotToSync(true)) {
                pilot.setSyncPict(SyncConst.SYNC_PICT_NO);
                mDb.updatePilot(pilot);
            }
            for (AirfieldPilot airfield : airfields) {
                airfield.setPC(SyncConst.PC);
                mDb.updateAirfieldPilot(airfield);
            }
            Totals totals = mDb.getTotals();
            // The totals are updated only when both the stored totals and the sums of the sent
            // flights exist.
            if (synced != null && totals != null) {
                mDb.updateTotals(add(totals, synced));
            }
        }

        /** The totals with the sums of the flights just sent added. */
        private static Totals add(Totals pTotals, Totals pSynced) {
            try {
                // Adds up, by reflection, every declared Integer field of Totals whose name starts
                // with "sum"; other fields keep the stored values.
                for (Field field : Totals.class.getDeclaredFields()) {
                    if (field.getName().startsWith("sum") && field.getType() == Integer.class) {
                        field.setAccessible(true);
                        Integer value = (Integer) field.get(pTotals);
                        Integer sent = (Integer) field.get(pSynced);
                        // Treats null as 0: stored 120 and sent 30 give 150, and stored null and
                        // sent 30 give 30.
                        field.set(pTotals, (value != null ? value : 0) + (sent != null ? sent : 0));
                    }
                }
            } catch (IllegalAccessException e) {
                LogUtils.e(e.getMessage());
            }
            return pTotals;
        }

        /** Brings this sync ID's outbox down into the sync folder and stores what it holds. */
        private boolean download(String pOutbox) throws IOException {
            File folder = new File(mStorage, "sync");
            // The outbox file is <syncId>.zip, fetched from the outbox address and saved in the
            // sync folder.
            String name = mSyncId + ".zip";
            File zip = new File(folder, name);
            // A failed download throws, so doInBackground shows the connect-failed message.
            if (!net.valnotec.tasks.DownloadAsync.downloadFile(pOutbox + name, zip.getAbsolutePath())) {
                throw new IOException("no outbox");
            }
            // If the folder is missing or the unzip fails, the zip is left in place and the task
            // reports the missing sync folder itself.
            if (!folder.isDirectory() || !StorageUtils.unzip(folder.getAbsolutePath(), name)) {
                log("Sync folder not found");
                fragment.mActivity.runOnUiThread(new SyncDirNotFoundRunnable(this));
                return false;
            }
            zip.delete();
            // Each extracted XML is stored and then deleted, including files that store does not
            // recognise.
            for (File xml : folder.listFiles(new XmlFileFilter(this))) {
                store(xml);
                xml.delete();
            }
            String pictures = mSyncId + ".pict.zip";
            // A new one-count latch for each sync; DownloadPictureRunnable runs the picture
            // download on its own thread.
            fragment.mCountDownLatch = new CountDownLatch(1);
            new Thread(new DownloadPictureRunnable(this, pictures, new File(mStorage, pictures))).start();
            try {
                // Waits until the latch reaches zero or 60 seconds pass; the result of await is
                // not checked, so the step is logged as received in both cases.
                fragment.mCountDownLatch.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            log("Pictures received");
            return true;
        }

        private void store(File pXml) throws IOException {
            switch (pXml.getName()) {
                case "logbook.xml":
                    List<Flight> flights = SyncXml.read(pXml, Flight.class);
                    // The session returned by each insert is passed to the next one, starting from
                    // null; the connections are closed after the last flight.
                    DaoSessionLogbook session = null;
                    for (Flight flight : flights) {
                        session = mDb.insertNewLogbookFlight(flight, session);
                    }
                    mDb.closeDbConnections();
                    log("Logbook: " + flights.size() + " flights");
                    break;
                case "currencies.xml":
                    List<Currencies> currencies = SyncXml.read(pXml, Currencies.class);
                    // Currencies are replaced completely, while pilots, aircraft and airfields are
                    // added to or updated.
                    mDb.deleteAllCurrencies();
                    for (Currencies currency : currencies) {
                        mDb.insertNewCurrencies(currency);
                    }
                    log("Currencies: " + currencies.size());
                    break;
                case "pilots.xml":
                    List<Pilot> pilots = SyncXml.read(pXml, Pilot.class);
                    for (Pilot pilot : pilots) {
                        mDb.insertOrUpdatePilot(pilot);
                    }
                    log("Pilots: " + pilots.size());
                    break;
                case "aircraft.xml":
                    List<Aircraft> aircraft = SyncXml.read(pXml, Aircraft.class);
                    for (Aircraft plane : aircraft) {
                        mDb.addNewAircraft(plane);
                    }
                    log("Aircraft: " + aircraft.size());
                    break;
                case "airfields.xml":
                    List<AirfieldPilot> airfields = SyncXml.read(pXml, AirfieldPilot.class);
                    for (AirfieldPilot airfield : airfields) {
                        mDb.addNewAirfield(airfield);
                    }
                    log("Airfields: " + airfields.size());
                    break;
                default:
                    // Unknown files are only logged; the caller still deletes them.
                    log("Not a table of the sync: " + pXml.getName());
                    break;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... pProgress) {
            fragment.mBtnSync.setProgress(pProgress[0]);
            fragment.mHorizontalProgressBar.setProgress(pProgress[0]);
        }

        @Override
        protected void onPostExecute(Integer pResult) {
            fragment.mBtnSync.setEnabled(true);
            // The button gets -1 instead of 100 when the sync did not finish, and the bar falls
            // back to 0.
            fragment.mBtnSync.setProgress(pResult == DONE ? 100 : -1);
            fragment.mHorizontalProgressBar.setProgress(pResult == DONE ? 100 : 0);
            fragment.mTvSyncStatusV4.setText(pResult == DONE ? R.string.text_sync_done : R.string.text_sync_failed);
            fragment.showLog(mLog);
            // FAILED shows nothing here, because its dialog was already posted from
            // doInBackground.
            if (pResult == NO_NETWORK) {
                MccDialog.getOkAlertDialog(fragment.mActivity, fragment.getString(R.string.text_sync),
                        fragment.getString(R.string.no_internet_connection)).show();
            } else if (pResult == WRONG_SYNC_ID) {
                fragment.doInvalid(null);
            }
        }
    }
}
