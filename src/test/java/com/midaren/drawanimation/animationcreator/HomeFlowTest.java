/*
 * Tests the home list, the category "see more" screen, template preview, search and the reward
 * dialogs against a local TemplateServer that is started once for the class. Every test points
 * Constants' server URL at it before running and again afterwards, because some tests redirect it.
 * Network replies arrive on other threads, so waitFor alternates looper advances with real sleeps
 * until a condition holds. Settings the screens read, such as reward switches and the native-ad
 * reload interval, are written through RemoteConfigHelper before an activity is built. The adapter
 * tests bind one view holder twice, so a late image load for the first item must not land on the
 * rebound row.
 */
package com.midaren.drawanimation.animationcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.feature.createAnim.CreateAnimActivity;
import com.midaren.drawanimation.animationcreator.feature.detailCategory.CategoryActivity;
import com.midaren.drawanimation.animationcreator.feature.home.HomeFragment;
import com.midaren.drawanimation.animationcreator.feature.home.adapters.AnimationAdapter;
import com.midaren.drawanimation.animationcreator.feature.main.MainActivity;
import com.midaren.drawanimation.animationcreator.feature.search.SearchActivity;
import com.midaren.drawanimation.animationcreator.feature.template.TemplateActivity;
import com.midaren.drawanimation.animationcreator.feature.template.adapters.TemplateItemAdapter;
import com.midaren.drawanimation.animationcreator.model.AnimationModel;
import com.midaren.drawanimation.animationcreator.model.HomeModel;
import com.midaren.drawanimation.animationcreator.utils.Constants;
import com.welvora.library.Utils.RemoteConfigHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import templateserver.TemplateServer;

/**
 * Home, "see more", template preview and search against the template server stand-in on 127.0.0.1
 * (stubs/templateserver; its data: 3 templates in each of the four categories, the third of each
 * locked with hasAds 0).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeFlowTest {
    /**
     * The server is shared by every test, so hit counts add up across tests and are only checked
     * with "> 0".
     */
    private static TemplateServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TemplateServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Constants.INSTANCE.setSERVER_URL(server.getBaseUrl());
        // HomeFragment re-posts its native-ad reload every interval_reload_native seconds; the
        // stand-in answers 0 for an unset value, which would make that a zero-delay loop.
        RemoteConfigHelper.getInstance().set_config_long_commit(ctx(), "interval_reload_native", 60);
    }

    @After
    public void restoreAddress() {
        // Runs after every test, because serverDownLeavesHomeLoading and
        // searchSkipsATemplateWithNoName point the app elsewhere.
        Constants.INSTANCE.setSERVER_URL(server.getBaseUrl());
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 60 rounds of 100 ms of looper time and 50 ms of real sleep, about 3 s of
        // wall time. It doesn't fail on timeout; the caller's assertions do. The final 500 ms idle
        // lets the work posted after the condition came true, such as adapter updates, finish.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    private static HomeFragment homeOf(MainActivity activity) {
        // Returns the first HomeFragment among the activity's fragments and fails the test if
        // there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("MainActivity shows no HomeFragment");
    }

    private static List<AnimationModel> categoryRows(HomeFragment home, String... expected) {
        List<AnimationModel> all = new ArrayList<>();
        int row = 0;
        for (HomeModel m : home.getAllAnimaHome()) {
            // A row with no templates is taken to be an ad slot and skipped, so ad slots don't
            // shift the expected names.
            if (m.getAnima().isEmpty()) continue; // native-ad slot
            // Each non-empty row must match the next expected name and hold exactly 3 templates.
            // With four names given, a fifth non-empty row runs past the array and throws, so
            // extra rows fail too.
            assertEquals(expected[row++], m.getName().getNameString());
            assertEquals(3, m.getAnima().size());
            all.addAll(m.getAnima());
        }
        assertEquals(expected.length, row);
        return all;
    }

    @Test
    public void homeShowsTheFourCategoriesFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = homeOf(activity);
        waitFor(() -> !home.getAllAnimaHome().isEmpty());
        categoryRows(home, "Templates for you", "Basic", "Medium", "Hard");
        // The home list must have come from the server's animation.json request.
        assertTrue(server.hits("api/animation.json") > 0);
        RecyclerView list = home.binding.rcvAnimaHome;
        // At least 4 items are required, not exactly 4, because ad slots may add rows to the
        // adapter.
        assertTrue(list.getAdapter().getItemCount() >= 4);
        assertEquals(View.GONE, home.binding.loading.getVisibility());
    }

    @Test
    public void homeTapOnAnUnlockedTemplateOpensThePreview() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = homeOf(activity);
        waitFor(() -> !home.getAllAnimaHome().isEmpty());
        // Row 0 is "Templates for you", so row 1 is Basic. Its first template has hasAds 1, which
        // the app treats as unlocked.
        AnimationModel basic1 = home.getAllAnimaHome().get(1).getAnima().get(0);
        assertEquals(Integer.valueOf(1), basic1.getHasAds());
        home.getHomeAdapter().getItemClick().invoke(basic1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        // The preview screen receives the tapped model under "template_selected", compared with
        // equals.
        assertEquals(basic1, next.getSerializableExtra("template_selected"));
    }

    @Test
    public void lockedTemplateShowsTheRewardDialogAndClosingItSavesNoId() throws Exception {
        // Both reward switches are turned on before the activity is built, so a locked template
        // leads to the reward dialog rather than straight to the preview.
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "reward_custom", true);
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "reward_template", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = homeOf(activity);
        waitFor(() -> !home.getAllAnimaHome().isEmpty());
        // The third template in the Basic row has hasAds 0 and is the locked one.
        AnimationModel locked = home.getAllAnimaHome().get(1).getAnima().get(2);
        assertEquals(Integer.valueOf(0), locked.getHasAds());
        home.getHomeAdapter().getItemClick().invoke(locked);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivClose).performClick();
        // The ids of unlocked templates are kept in the "list_item_reward" preferences under
        // "saved_ids". Closing the dialog must not add this template's id.
        Set<String> ids = ctx().getSharedPreferences("list_item_reward", Context.MODE_PRIVATE)
                .getStringSet("saved_ids", new HashSet<>());
        assertFalse(ids.contains(String.valueOf(locked.getId())));
    }

    @Test
    public void rewardAdClosedUnearnedLeavesTheTemplateLocked() throws Exception {
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "reward_custom", true);
        RemoteConfigHelper.getInstance().set_config_commit(ctx(), "reward_template", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = homeOf(activity);
        waitFor(() -> !home.getAllAnimaHome().isEmpty());
        AnimationModel locked = home.getAllAnimaHome().get(1).getAnima().get(2);
        home.getHomeAdapter().getItemClick().invoke(locked);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The watch-video button is clicked, but the ad closes without a reward being earned, so
        // hasAds must stay 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.llWatchVideo).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.valueOf(0), locked.getHasAds());
    }

    @Test
    public void resumingHomeAgainKeepsOneListObserver() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        controller.pause().resume().pause().resume();
        // This reads androidx LiveData's private active-observer count by reflection. It depends
        // on that private field name, and it must be 1 after two pause/resume cycles, so resuming
        // doesn't add a second active observer.
        Field active = LiveData.class.getDeclaredField("mActiveCount");
        active.setAccessible(true);
        assertEquals(1, active.getInt(homeOf(controller.get()).getViewmodel().getAllAnimation()));
    }

    @Test
    public void resumingHomeAgainKeepsOneNativeReloadTimer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        controller.pause().resume().pause().resume();
        // Drains the tasks left by the resumes, then clears the log so only the next 60 s are
        // counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The reload interval is set to 60 s in pointAppAtServer, so one timer logs once under
        // this tag in 60 s. Two timers would log twice.
        assertEquals(1, ShadowLog.getLogsForTag("kljakga").size());
    }

    /** The bitmap a loaded thumbnail put on the view, or null. */
    private static Bitmap shown(ImageView view) {
        // Returns null when the view shows no drawable, or one that is not a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** Waits up to two seconds for a late thumbnail to land on the view. */
    private static void waitForLateLoad(ImageView view) throws InterruptedException {
        // The deadline is 2 s of wall time. The wait stops early as soon as any bitmap appears.
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> shown(view) != null || System.currentTimeMillis() > until);
    }

    @Test
    public void reboundTemplateRowKeepsNoEarlierThumbnail() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<AnimationModel> items = Arrays.asList(template(5, ""), template(6, ""));
        items.get(0).setThumbNail("t5.png?row");
        items.get(1).setThumbNail("missing.png");
        // Both list arguments get the same items. The click lambda returns Unit.INSTANCE because
        // the adapter takes a Kotlin function.
        AnimationAdapter adapter = new AnimationAdapter(items, items, (m, p) -> Unit.INSTANCE, activity);
        AnimationAdapter.AnimationViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The holder is bound to item 0 and then rebound to item 1, whose image is missing. If the
        // first load finishes late, its bitmap must not end up on the rebound row.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        waitForLateLoad(holder.getImg());
        assertNull(shown(holder.getImg()));
    }

    @Test
    public void reboundFrameRowKeepsNoEarlierFrame() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateItemAdapter adapter = new TemplateItemAdapter(Arrays.asList("t4_f1.png?row", "missing.png"), activity);
        TemplateItemAdapter.ItemTemplateViewHolder holder =
                (TemplateItemAdapter.ItemTemplateViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Same rebinding check as above, for the frame strip: the view shows its first frame, then
        // a missing file.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        waitForLateLoad(holder.getBinding().ivItemTemplate);
        assertNull(shown(holder.getBinding().ivItemTemplate));
    }

    @Test
    public void serverDownLeavesHomeLoading() throws Exception {
        // Points the app at a local address where no server answers.
        Constants.INSTANCE.setSERVER_URL("http://127.0.0.1:9/app/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomeFragment home = homeOf(activity);
        long until = System.currentTimeMillis() + 3000;
        // The condition depends only on time, so this always waits the full 3 s. No data may have
        // arrived, and the loading view must still be visible.
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(home.getAllAnimaHome().isEmpty());
        assertEquals(View.VISIBLE, home.binding.loading.getVisibility());
    }

    @Test
    public void seeMoreListsOnlyThatCategory() throws Exception {
        // The "seemore" extra selects the category. The server has 3 templates in Medium, all of
        // which must be listed with their anmType set to Medium.
        Intent intent = new Intent(ctx(), CategoryActivity.class).putExtra("seemore", Constants.ThemeType.MEDIUM);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().visible().get();
        waitFor(() -> !activity.getAnimationList().isEmpty());
        assertEquals(3, activity.getAnimationList().size());
        for (AnimationModel m : activity.getAnimationList()) assertEquals("Medium", m.getAnmType());
        assertEquals("Medium", activity.getBinding().tvDetailName.getText().toString());
        assertEquals(3, activity.getBinding().rcvDetail.getAdapter().getItemCount());
    }

    private static AnimationModel template(int id, String frames) {
        // Every model is named "Ball". frames is passed through as given: a comma-separated list
        // of three frame files for the preview test, and an empty string for the adapter tests.
        return new AnimationModel(id, "Ball", "t" + id + ".png", frames, "t" + id + ".png", "Basic", 1);
    }

    @Test
    public void previewShowsTheFramesAndApplyOpensTheCreateScreen() throws Exception {
        AnimationModel model = template(4, "t4_f1.png,t4_f2.png,t4_f3.png");
        Intent intent = new Intent(ctx(), TemplateActivity.class).putExtra("template_selected", model);
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        // The wait ends once the second frame's file has been requested from the server's Theme
        // path, so the strip has started loading the frames.
        waitFor(() -> server.hits("ASA135DrawAnimation/Theme/t4_f2.png") > 0);
        assertEquals(3, activity.getBinding().rcvTemplateItem.getAdapter().getItemCount());
        RecyclerView strip = activity.getBinding().rcvTemplateItem;
        assertEquals(3, strip.getChildCount());
        for (int i = 0; i < 3; i++) assertEquals(i, strip.getChildAdapterPosition(strip.getChildAt(i)));
        // The strip shows all three frames in adapter order. The first child ends at or before the
        // second child's left edge, so the items sit side by side without overlapping.
        assertTrue(strip.getChildAt(0).getRight() <= strip.getChildAt(1).getLeft());
        assertEquals("3 frames", activity.getBinding().tvFrameCount.getText().toString());
        assertEquals("Ball", activity.getBinding().tvTemplateName.getText().toString());
        activity.getBinding().btnApplyTemplate.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(model, next.getSerializableExtra("template"));
        // Apply opens the create screen with the model under "template" and closes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByNameKeepsHistoryAndOpensTheTemplate() throws Exception {
        // Clears search history left by earlier tests so the history assertions start from empty.
        ctx().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        waitFor(() -> !activity.getAnimationList().isEmpty());
        // The server serves 12 templates in all: 4 categories of 3 each.
        assertEquals(12, activity.getAnimationList().size());

        activity.getBinding().etSearch.setText("bir");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().rcvSuggest.getVisibility());
        // "bir" in lower case matches only "Bird", so the suggestion filter ignores case.
        assertEquals(1, activity.getAdapterSuggest().getItemCount());

        activity.getBinding().etSearch.setText("zzz");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.getBinding().rcvSuggest.getVisibility());

        activity.getBinding().etSearch.setText("Bird");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getBinding().rcvSuggest;
        // The RecyclerView is measured and laid out by hand so it creates its row views; otherwise
        // getChildAt(0) has no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 400);
        list.getChildAt(0).performClick();
        // Clicking a suggestion puts the term first in the history list, saves it to the
        // "my_prefs" string set, and opens the preview for that template.
        waitFor(() -> activity.getMySearchList().contains("Bird"));
        assertEquals("Bird", activity.getMySearchList().get(0));
        Set<String> saved = ctx().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                .getStringSet("my_search_list_key", null);
        assertTrue(saved.contains("Bird"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bird", ((AnimationModel) next.getSerializableExtra("template_selected")).getName());
    }

    @Test
    public void searchSkipsATemplateWithNoName() throws Exception {
        File data = Files.createTempDirectory("nameless").toFile();
        new File(data, "api").mkdirs();
        // The first template has no "name" field. Search must skip it rather than fail, leaving
        // "Bird" as the only match for "bir".
        Files.write(new File(data, "api/animation.json").toPath(), ("[{\"id\": 1, \"anmImg\": \"t1.png\", \"anmType\": \"Basic\", \"hasAds\": 1},"
                + " {\"id\": 2, \"name\": \"Bird\", \"anmImg\": \"t2.png\", \"anmType\": \"Basic\", \"hasAds\": 1}]").getBytes());
        // A second server instance serves this temporary data. It is stopped in finally, and the
        // @After method restores the app's address.
        TemplateServer nameless = TemplateServer.start(data);
        try {
            Constants.INSTANCE.setSERVER_URL(nameless.getBaseUrl());
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
            waitFor(() -> !activity.getAnimationList().isEmpty());
            activity.getBinding().etSearch.setText("bir");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, activity.getAdapterSuggest().getItemCount());
        } finally {
            nameless.stop();
        }
    }

    @Test
    public void historyRowDeleteRemovesTheEntry() throws Exception {
        // The history is seeded with one entry, "Ball", before the screen opens.
        ctx().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("my_search_list_key", new java.util.HashSet<>(java.util.Arrays.asList("Ball"))).commit();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        waitFor(() -> !activity.getAnimationList().isEmpty());
        assertEquals(1, activity.getAdapterSearch().getItemCount());
        RecyclerView history = activity.getBinding().rcvItemSearch;
        // Laid out by hand so the history row exists. The row's ic_back view is the control that
        // deletes the entry.
        history.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 360, 200);
        history.getChildAt(0).findViewById(R.id.ic_back).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getMySearchList().isEmpty());
        assertEquals(0, activity.getAdapterSearch().getItemCount());
        // Once the last entry is deleted, the list empties and the whole history section is
        // hidden.
        assertEquals(View.GONE, activity.getBinding().llSearch.getVisibility());
    }
}
