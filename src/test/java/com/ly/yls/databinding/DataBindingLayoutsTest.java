/*
 * Inflates every layout in LAYOUTS through DataBindingUtil. For each one it checks that the result
 * is the expected generated BindingImpl and that every public view field is non-null, recursing
 * into the bindings of included layouts. A custom inflater turns fragment tags into FrameLayouts,
 * so layouts containing them inflate under the application context, which has no fragment host.
 * The same test then binds a UserBean and a click listener into the edit-user-info binding and
 * checks the texts, the click wiring and the nested include binding. A second test gives
 * DataBinderMapperImpl views whose tag is missing or belongs to another layout, plus a layout id
 * it does not map.
 */
package com.ly.yls.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.DataBinderMapperImpl;
import com.ly.yls.R;
import com.ly.yls.bean.user.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * The application context rather than an activity context, which is why the inflater below has
     * to replace fragment tags.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each row pairs a layout resource id with the binding class it must inflate to. Only layouts
     * listed here are checked.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_about, ActivityAboutBindingImpl.class},
            {R.layout.activity_apply_list, ActivityApplyListBindingImpl.class},
            {R.layout.activity_apply_succeed, ActivityApplySucceedBindingImpl.class},
            {R.layout.activity_bind_phone, ActivityBindPhoneBindingImpl.class},
            {R.layout.activity_bind_phone_confirm, ActivityBindPhoneConfirmBindingImpl.class},
            {R.layout.activity_bind_phone_success, ActivityBindPhoneSuccessBindingImpl.class},
            {R.layout.activity_contact_customer, ActivityContactCustomerBindingImpl.class},
            {R.layout.activity_course_details, ActivityCourseDetailsBindingImpl.class},
            {R.layout.activity_edit_user_info, ActivityEditUserInfoBindingImpl.class},
            {R.layout.activity_guide, ActivityGuideBindingImpl.class},
            {R.layout.activity_main, ActivityMainBindingImpl.class},
            {R.layout.activity_order_confirm, ActivityOrderConfirmBindingImpl.class},
            {R.layout.activity_register, ActivityRegisterBindingImpl.class},
            {R.layout.activity_school_info, ActivitySchoolInfoBindingImpl.class},
            {R.layout.activity_search_course, ActivitySearchCourseBindingImpl.class},
            {R.layout.activity_setting_user_info, ActivitySettingUserInfoBindingImpl.class},
            {R.layout.activity_splash, ActivitySplashBindingImpl.class},
            {R.layout.activity_tab_viewpager_layout, ActivityTabViewpagerLayoutBindingImpl.class},
            {R.layout.activity_teacher_info, ActivityTeacherInfoBindingImpl.class},
            {R.layout.activity_title, ActivityTitleBindingImpl.class},
            {R.layout.activity_white_title, ActivityWhiteTitleBindingImpl.class},
            {R.layout.common_search_bar, CommonSearchBarBindingImpl.class},
            {R.layout.dialog_update_tips, DialogUpdateTipsBindingImpl.class},
            {R.layout.fragment_course, FragmentCourseBindingImpl.class},
            {R.layout.fragment_user, FragmentUserBindingImpl.class},
            {R.layout.item_apply_list, ItemApplyListBindingImpl.class},
            {R.layout.item_charges_confirm_list, ItemChargesConfirmListBindingImpl.class},
            {R.layout.item_charges_list, ItemChargesListBindingImpl.class},
            {R.layout.item_course_list, ItemCourseListBindingImpl.class},
            {R.layout.item_information, ItemInformationBindingImpl.class},
            {R.layout.item_media_add_pic, ItemMediaAddPicBindingImpl.class},
            {R.layout.item_media_img_pic, ItemMediaImgPicBindingImpl.class},
            {R.layout.item_user_1_label, ItemUser1LabelBindingImpl.class},
            {R.layout.item_user_label, ItemUserLabelBindingImpl.class},
    };

    /** An inflater whose <fragment> tags become plain frames: fragments need a FragmentActivity host. */
    private LayoutInflater inflater() {
        // LayoutInflater.from returns the context's shared inflater, and setFactory2 may be called
        // only once per inflater. Cloning gives a private inflater that can take the factory
        // without touching other inflation.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // Returning null for any other tag lets the inflater create that view the normal
                // way.
                return "fragment".equals(name) ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // The one-argument-shorter Factory entry point delegates with a null parent, so
                // both entry points handle fragment tags the same way.
                return onCreateView(null, name, c, attrs);
            }
        });
        return inflater;
    }

    /** Every public view field of the binding (and of the bindings it includes) is filled. */
    private static void assertFieldsSet(ViewDataBinding binding) throws IllegalAccessException {
        // getClass() is the generated Impl class, and the public view fields are declared on the
        // abstract binding class it extends. Reading getDeclaredFields of the Impl itself would
        // miss them.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers())) continue;
            Object value = field.get(binding);
            // The failure message names the binding class and the field, so a null field points
            // straight at the view that failed to bind.
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // An include with an id appears as a nested ViewDataBinding field. Recursing checks
            // the views of the included layout as well.
            if (value instanceof ViewDataBinding) assertFieldsSet((ViewDataBinding) value);
        }
    }

    @Test
    public void everyLayoutInflatesToItsBinding() throws Exception {
        LayoutInflater inflater = inflater();
        for (Object[] row : LAYOUTS) {
            // A null parent with attach false inflates the layout detached, so the binding's root
            // is the layout's own root view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], null, false);
            // The layout's resource entry name is the failure message, so a mismatch names the
            // layout that produced the wrong binding class.
            assertTrue(context.getResources().getResourceEntryName((int) row[0]), ((Class<?>) row[1]).isInstance(binding));
            assertFieldsSet(binding);
        }

        ActivityEditUserInfoBinding edit = DataBindingUtil.inflate(inflater, R.layout.activity_edit_user_info, null, false);
        UserBean user = new UserBean();
        user.setName("小明");
        user.setGradeName("三年级");
        user.setSchoolClass("2班");
        View.OnClickListener[] clicked = new View.OnClickListener[1];
        edit.setUser(user);
        // The listener stores what getClick returns at the moment of the click into a one-element
        // array, which the lambda can write to. The later assertSame then shows the grade field
        // fires the same listener that was set on the binding.
        edit.setClick(v -> clicked[0] = edit.getClick());
        // Bindings apply variables lazily. executePendingBindings pushes the name, grade and class
        // into the EditTexts now, so the assertions can read them synchronously.
        edit.executePendingBindings();
        assertEquals("小明", edit.etUserName.getText().toString());
        assertEquals("三年级", edit.etSchoolGrade.getText().toString());
        assertEquals("2班", edit.etSchoolClass.getText().toString());
        edit.etSchoolGrade.performClick();
        assertSame(edit.getClick(), clicked[0]);
        // the include with an id is a nested binding over the included views
        assertSame(edit.getRoot().findViewById(R.id.activity_layout), edit.activityLayout.toolbar);
        assertSame(edit.getRoot().findViewById(R.id.button_back), edit.activityLayout.buttonBack);

        ActivityAboutBinding about = DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
        // The about layout's title text is found in the tree, and its rl_about field is the very
        // view found by id.
        assertNotNull(about.getRoot().findViewById(R.id.activity_title_text));
        assertSame(about.getRoot().findViewById(R.id.rl_about), about.rlAbout);
    }

    @Test
    public void mapperRejectsViewsThatDoNotFit() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        try {
            // A View without a tag cannot be matched to a layout. The call must throw a plain
            // RuntimeException with this message. IllegalArgumentException is itself a
            // RuntimeException, so it is caught first and fails the test; otherwise the second
            // catch would hide it.
            mapper.getDataBinder(null, view, R.layout.activity_about);
            fail();
        } catch (IllegalArgumentException e) {
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag naming a different layout must be rejected with IllegalArgumentException.
        view.setTag("layout/activity_title_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_about);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // For a layout id the mapper does not handle, getDataBinder returns null instead of
        // throwing, even though the tag does not match.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_tips));
    }
}
