/*
 * Checks the fallback for a schedule row's background. A row gets the default background colour
 * when its course is unknown, when its course type is unknown, or when the colour string cannot be
 * parsed. Courses and course types are saved from lenient Gson JSON before the adapter builds its
 * rows.
 */
package com.selsadex.brodie.android.modules.timetable;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.alexfitness.android.R;
import com.google.gson.Gson;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.CourseType;
import com.selsadex.brodie.model.FtEvent;

import java.util.Arrays;

import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScheduleListAdapterTest extends AppTest {

    /**
     * A row whose course or course type is unknown gets the default background; a colour that is
     * neither Color.parseColor's nor a full rgb(r, g, b) is skipped, not thrown.
     */
    @Test
    public void rowColourFallsBack() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        DatabaseHelper db = DatabaseHelperFactory.getHelper();
        // The rgb() value has only two of its three parts.
        db.getCourseTypeDao().saveAll(Arrays.asList(gson.fromJson("[{id:t1,color:'rgb(1, 2)'}]", CourseType[].class)));
        // Course B points to type t9, which is not stored.
        db.getCourseDao().saveAll(Arrays.asList(gson.fromJson("[{id:k1,name:A,type_id:t1},{id:k2,name:B,type_id:t9}]",
                Course[].class)));
        ScheduleListAdapter adapter = new ScheduleListAdapter(context);
        // Event C matches no stored course.
        adapter.setItems(Arrays.asList(gson.fromJson("[{name:A,tags:[]},{name:B,tags:[]},{name:C,tags:[]}]",
                FtEvent[].class)));
        FrameLayout parent = new FrameLayout(context);
        int normal = context.getResources().getColor(R.color.schedule_list_default_background);
        // Row A has the unparseable colour, so this call only checks that building the row does
        // not throw.
        adapter.getView(0, null, parent);
        assertEquals(normal, ((ColorDrawable) adapter.getView(1, null, parent).getBackground()).getColor());
        assertEquals(normal, ((ColorDrawable) adapter.getView(2, null, parent).getBackground()).getColor());
    }
}
