package com.base.util.text;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NonAsciiInputFilterTest {

    @Test
    public void typedTextKeepsAsciiAndDropsAChunkWithAMultibyteCharacter() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[] {new NonAsciiInputFilter()});
        field.append("abc 123");
        field.append("né");
        field.append("!");
        assertEquals("abc 123!", field.getText().toString());
    }
}
