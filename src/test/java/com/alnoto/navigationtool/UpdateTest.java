/*
 * Runs the app's update check and download against local HTTP servers on port 80. UpdateServer
 * gives well-formed answers with a chosen version and serves an APK, and a bare HttpServer gives
 * odd answers. The check starts either from the settings' update button (checkByHand) or from the
 * main screen's silent check at start, and its outcome is read from toasts, dialogs, notifications
 * and started activities. Background work gets time through waitFor polling or a fixed settle
 * pause, both running AppStart.idle between sleeps. stopServers frees the port and deletes the
 * download after each test, so no test sees another's server or file.
 */
package com.alnoto.navigationtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnoto.navigationtool.activity.SettingActivity;
import com.alnoto.navigationtool.dialog.GlobalDialog;
import com.alnoto.navigationtool.updateversion.DownLoadService;
import com.alnoto.navigationtool.updateversion.DownloadBinder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/** The update check and download, against the stand-in update server (stubs/hosts). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * The name of the file the server offers, and of the downloaded file the tests expect.
	 */
	private static final String APK_NAME = "navigation-2.apk";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * getFileStreamPath puts this in the app's private files directory, where the finished
	 * download is expected.
	 */
	private final File downloaded = app.getFileStreamPath(APK_NAME);
	private UpdateServer stub;
	private HttpServer other;
	private byte[] apk;

	/**
	 * Writes 50000 bytes that count up, wrapping every 256, so a cut-short or reordered download
	 * fails the byte comparison. In these tests a version of 1 means no update and 2 means one.
	 */
	private void startStub(int version) throws Exception {
		File file = new File(folder.getRoot(), APK_NAME);
		apk = new byte[50000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		Files.write(file.toPath(), apk);
		stub = new UpdateServer(80, version, file);
	}

	/** A server on app.example that answers /navigation/ with this status and body. */
	private void answer(int status, String body) throws Exception {
		// This takes the same port as UpdateServer, so the two never run at once; each test stops
		// one server before starting the next.
		other = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		other.createContext("/navigation/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		other.start();
	}

	@After
	public void stopServers() {
		// Either server may be unset and the download may not exist; File.delete then just returns
		// false.
		if (stub != null) {
			stub.stop();
		}
		if (other != null) {
			other.stop(0);
		}
		downloaded.delete();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 200 passes of 50 ms, about 10 s. Each pass runs AppStart.idle so that results
		// posted back to the main thread get handled, and the final assert fails the test if the
		// condition never came true.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			AppStart.idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Lets a check that should show nothing run to its end. */
	private static void settle() throws InterruptedException {
		// Runs the same idle passes as waitFor for about one second (20 × 50 ms) and asserts
		// nothing; the caller then checks that nothing showed.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			AppStart.idle();
		}
	}

	private void mountStorage() {
		// Without this, storage counts as unmounted, and a check that finds a newer version ends
		// with the sdcard_error toast instead of a dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The main screen without its own silent check, then the settings' update button. */
	private SettingActivity checkByHand() throws Exception {
		// autoUpdate set to true is what the do-not-ask box stores, and it keeps the start from
		// showing its own offer, so the result comes only from the button.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("autoUpdate", true).commit();
		AppStart.start().findViewById(R.id.iv_setting).performClick();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				shadowOf(AppStart.mainController.get()).getNextStartedActivity()).setup().get();
		// Clears toasts left from the start, so waitFor reacts to the button's result alone.
		ShadowToast.reset();
		settings.findViewById(R.id.btn_version_update).performClick();
		return settings;
	}

	private String toast(int id) {
		// A plain resource lookup, used for dialog and notification texts as well as toasts.
		return app.getString(id);
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void checkByHandTellsTheResultOrOffersTheNewVersion() throws Exception {
		checkByHand();
		// No server answers yet, so the check fails.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(toast(R.string.update_fail), ShadowToast.getTextOfLatestToast());

		startStub(1);
		checkByHand();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(toast(R.string.update_unnecessary), ShadowToast.getTextOfLatestToast());
		stub.stop();

		startStub(2);
		checkByHand();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// With storage unmounted, a newer version is refused before any dialog.
		assertEquals(toast(R.string.sdcard_error), ShadowToast.getTextOfLatestToast());

		mountStorage();
		checkByHand();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(toast(R.string.new_version_file), text(dialog, R.id.tv_dialog_message));
		assertEquals("升级", text(dialog, R.id.btn_dialog_confirm));
		assertEquals("取消", text(dialog, R.id.btn_dialog_cancel));
		// The hand check's dialog hides the do-not-ask box that the start-up check shows.
		assertEquals(View.GONE, dialog.findViewById(R.id.cb_dialog).getVisibility());
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void answersThatOfferNoUsableVersion() throws Exception {
		mountStorage();
		// A nonzero code means no update, even with a higher version.
		answer(200, "{\"code\":1,\"version\":5,\"url\":\"http://app.example/navigation/a.apk\"}");
		checkByHand();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(toast(R.string.update_unnecessary), ShadowToast.getTextOfLatestToast());
		other.stop(0);

		// A server error, an empty body and a body that is not JSON all end as a failed check.
		for (String[] answer : new String[][] { { "500", "{}" }, { "200", "" }, { "200", "<html>" } }) {
			answer(Integer.parseInt(answer[0]), answer[1]);
			checkByHand();
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(toast(R.string.update_fail), ShadowToast.getTextOfLatestToast());
			other.stop(0);
		}

		// A higher version with an empty URL is offered by no dialog and told by no toast.
		answer(200, "{\"code\":0,\"version\":5,\"url\":\"\"}");
		checkByHand();
		// Nothing is awaited here, so a fixed pause stands in for waitFor.
		settle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void silentCheckAtStartOffersTheNewVersionWithADoNotAskBox() throws Exception {
		AppStart.start();
		// No server runs yet, and the silent check's failure shows no toast, unlike the hand
		// check's.
		settle();
		assertNull(ShadowToast.getTextOfLatestToast());

		mountStorage();
		startStub(2);
		AppStart.start();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox box = (CheckBox) dialog.findViewById(R.id.cb_dialog);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals("不再提示", box.getText().toString());
		// The box starts unchecked; checking it stores autoUpdate at once, before any button is
		// pressed.
		assertFalse(box.isChecked());
		box.performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("autoUpdate", false));
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();

		// The server still offers version 2, so a start that shows no new dialog proves the stored
		// choice stops the silent offer.
		int shown = ShadowDialog.getShownDialogs().size();
		AppStart.start();
		settle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** The host's part: DownLoadService built and its binder given to bindService. */
	private DownloadBinder bindDownloadService() {
		DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
		// Registering the binder from onBind with the shadow makes the app's later bindService for
		// DownLoadService receive this same object, which a test can also drive directly.
		DownloadBinder binder = (DownloadBinder) service.onBind(new Intent(app, DownLoadService.class));
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), binder);
		return binder;
	}

	/** The host's part: what the PackageManager tells of the installed app's and the archive's signatures. */
	private void signatures(String installed, String archive) {
		PackageManager pm = app.getPackageManager();
		// The installed package's signatures are set in place, and the archive info is keyed by
		// the download's absolute path, where the downloaded file is expected to land.
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(installed) };
		PackageInfo archiveInfo = new PackageInfo();
		archiveInfo.packageName = app.getPackageName();
		archiveInfo.signatures = new Signature[] { new Signature(archive) };
		shadowOf(pm).setPackageArchiveInfo(downloaded.getAbsolutePath(), archiveInfo);
	}

	/** What each notification tells once finished, or null while it shows progress. */
	private List<String> notifications() {
		List<String> messages = new ArrayList<String>();
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(
				Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			// Applying the RemoteViews inflates a real view tree from which the message can be
			// read.
			View view = notification.contentView.apply(app, null);
			TextView message = (TextView) view.findViewById(R.id.tv_notify_message);
			messages.add(message == null ? null : message.getText().toString());
		}
		return messages;
	}

	private void upgrade() throws Exception {
		mountStorage();
		startStub(2);
		checkByHand();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Drops activities started earlier, so that an install intent is the first one seen after
		// the download.
		shadowOf(app).clearNextStartedActivities();
		dialog.findViewById(R.id.btn_dialog_confirm).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void upgradeDownloadsTheApkAndInstallsIt() throws Exception {
		bindDownloadService();
		signatures("a1b2", "a1b2");
		upgrade();
		// The bytes and notifications are checked only once the install activity has been started.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

		assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
		// One notification is left, showing the install message rather than progress.
		assertEquals(Arrays.asList(toast(R.string.str_download_install)), notifications());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// In the app's own files, which the installer may read and no other app may replace.
		assertEquals("file://" + downloaded.getAbsolutePath(), install.getDataString());
		// Nothing goes to shared storage, even though it is mounted.
		assertFalse(new File("/sdcard/" + APK_NAME).exists());
		Set<PosixFilePermission> permissions = Files.getPosixFilePermissions(downloaded.toPath());
		assertTrue(permissions.contains(PosixFilePermission.OTHERS_READ));
		assertFalse(permissions.contains(PosixFilePermission.OTHERS_WRITE));
	}

	@Test
	public void signatureMismatchOrHttpErrorShowsTheErrorAndInstallsNothing() throws Exception {
		DownloadBinder binder = bindDownloadService();
		// The installed app and the download carry different signatures.
		signatures("a1b2", "c3d4");
		upgrade();
		String error = toast(R.string.str_download_error);
		// The mismatch shows the error notification and removes the downloaded file.
		waitFor(() -> notifications().equals(Arrays.asList(error)));
		assertFalse(downloaded.exists());

		// The server has no such file and answers 404; started through the binder, this download
		// adds its own error notification beside the first.
		binder.startDownload("http://app.example/navigation/missing.apk");
		waitFor(() -> notifications().equals(Arrays.asList(error, error)));
		// The pause gives a late install start time to show up before checking that none was
		// started.
		settle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
