/*
 * Checks that every module type survives being written to and read back from a Parcel, both as an
 * Intent extra and inside a Bundle list, with no field lost or swapped. fill builds an instance by
 * reflection and gives each field its own value from the shared counter. Nested models and lists
 * get the same treatment down to a fixed depth. assertWhole then walks the expected and the
 * read-back objects side by side, field by field. It names the failing field by a path such as
 * "listing.deals[0].title".
 */
package com.solranex.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Modules travel between screens as Parcelable extras; the detail screens show them straight from
 * the parcel. Every field, nested objects and lists included, is filled with a distinct value, so
 * a field left out of the parcel or read in another order than written shows up here.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleParcelTest {

    /**
     * Shared source of distinct values. value raises it once per field it fills, including fields
     * that end up null or true, so the field that takes a given number differs from fill to fill.
     */
    private int counter;

    @Test
    public void listingComesBackWholeFromIntent() throws Exception {
        // Each module test fills a fresh instance and sends it through an Intent under its own
        // key. That key also begins every path in a failure message.
        assertThroughIntent("listing", fill(Listing.class));
    }

    @Test
    public void eventComesBackWholeFromIntent() throws Exception {
        assertThroughIntent("event", fill(Event.class));
    }

    @Test
    public void articleComesBackWholeFromIntent() throws Exception {
        assertThroughIntent("article", fill(Article.class));
    }

    @Test
    public void dealComesBackWholeFromIntent() throws Exception {
        assertThroughIntent("deal", fill(Deal.class));
    }

    @Test
    public void classifiedComesBackWholeFromIntent() throws Exception {
        assertThroughIntent("classified", fill(Classified.class));
    }

    @Test
    public void blogComesBackWholeFromIntent() throws Exception {
        assertThroughIntent("blog", fill(Blog.class));
    }

    /**
     * The result map keeps its mixed module list in the fragment arguments (putSerializable of an
     * ArrayList, whose elements are parcelled one by one).
     */
    @Test
    public void mixedModulesComeBackWholeFromArguments() throws Exception {
        // Holds one module of each of the six types, so the list read back must restore each
        // element as its own subclass.
        ArrayList<Module> modules = new ArrayList<>();
        for (Class<?> type : new Class<?>[]{Listing.class, Deal.class, Event.class, Classified.class, Article.class, Blog.class}) {
            modules.add((Module) fill(type));
        }
        Bundle args = new Bundle(1);
        args.putSerializable("dataSet", modules);

        // Writing the Bundle to a Parcel and reading it back forces every element to be flattened.
        // Comparing the Bundle object directly would test nothing.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(args);
        // Reading starts where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        // The module classes are looked up through this loader when the list is unparcelled.
        Bundle read = parcel.readBundle(Module.class.getClassLoader());
        parcel.recycle();

        assertWhole("dataSet", modules, read.getSerializable("dataSet"));
    }

    /**
     * Mirrors how a detail screen gets its module: written by the sender, recreated on the other
     * side, then read as an extra.
     */
    private void assertThroughIntent(String key, Object module) throws Exception {
        Intent intent = new Intent();
        // Static type Module, as IntentUtil.moduleDetail and FavoritesActivity pass it.
        intent.putExtra(key, (Module) module);

        Parcel parcel = Parcel.obtain();
        // Flattening the whole Intent and rebuilding it through CREATOR gives back a separate
        // Intent object. Its extras hold only what was written.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Set before getParcelableExtra, because Intent extras are unparcelled when first read,
        // and that read needs a loader that can find the module classes.
        read.setExtrasClassLoader(Module.class.getClassLoader());

        Module back = read.getParcelableExtra(key);
        assertNotNull(key, back);
        assertWhole(key, module, back);
    }

    /**
     * An instance whose fields all hold values no other field holds. Nested models are filled two
     * levels deep (a listing's deals have a listing of their own, without further nesting).
     */
    private Object fill(Class<?> type) throws Exception {
        // The top-level object starts at depth 0. Its nested models are built at depth 1 and
        // theirs at depth 2, where further models and lists are left null.
        return fill(type, 0);
    }

    private Object fill(Class<?> type, int depth) throws Exception {
        // Needs a no-argument constructor, private ones included. A type without one makes
        // getDeclaredConstructor throw and fails the test.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        // Covers inherited fields too, so base-class fields of Module are filled as well.
        for (Field field : fields(type)) {
            field.set(object, value(field.getType(), field.getGenericType(), depth));
        }
        return object;
    }

    private Object value(Class<?> type, Type generic, int depth) throws Exception {
        // Example: if the counter stands at 4, a String gets "s5", an int 5, a double 5.5, a float
        // 5.25 and a Date 5000 ms after the epoch.
        int n = ++counter;
        if (type == String.class) return "s" + n;
        if (type == long.class) return (long) n;
        if (type == int.class) return n;
        if (type == double.class) return n + .5d;
        if (type == float.class || type == Float.class) return n + .25f;
        // Booleans always take true, the value that differs from a field's default.
        if (type == boolean.class) return true;
        if (type == Date.class) return new Date(n * 1000L);
        // A map field gets one entry under "facebook", whatever the map's declared key and value
        // types.
        if (Map.class.isAssignableFrom(type)) {
            Map<String, String> map = new HashMap<>();
            map.put("facebook", "s" + n);
            return map;
        }
        // Scalars and maps are handled above this check, so they are filled at any depth. Only
        // nested models and lists stop here, which ends recursion between models that refer to
        // each other.
        if (depth >= 2) return null;
        if (List.class.isAssignableFrom(type)) {
            // The element type comes from the field's declared generic type. This needs a
            // parameterized List whose argument is a plain class, since the cast on the next line
            // would fail for a wildcard or a type variable.
            Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
            ArrayList<Object> list = new ArrayList<>();
            // One element per list is enough to show the list and its element's fields survive.
            // The element is built one level deeper.
            list.add(fill((Class<?>) element, depth + 1));
            return list;
        }
        return fill(type, depth + 1);
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to, but not including, Object. Subclass fields come before
        // superclass fields.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are not part of an instance's state, so they are neither filled
                // nor compared.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static void assertWhole(String path, Object expected, Object actual) throws Exception {
        // Null and java.* values (String, boxed numbers, Date, collections) are compared as
        // values. Model classes fall through to the field-by-field walk below.
        if (expected == null || expected.getClass().getName().startsWith("java.")) {
            // Lists are compared element by element instead of with equals. That way each model
            // element gets the field-level comparison and its own indexed path.
            if (expected instanceof List && actual instanceof List) {
                List<?> e = (List<?>) expected;
                List<?> a = (List<?>) actual;
                assertEquals(path + ".size", e.size(), a.size());
                for (int i = 0; i < e.size(); i++) {
                    assertWhole(path + "[" + i + "]", e.get(i), a.get(i));
                }
            } else {
                // A null expected value passes only if the read-back value is null too.
                assertEquals(path, expected, actual);
            }
            return;
        }
        assertNotNull(path, actual);
        // The runtime class must match exactly, so a Deal read back as a plain Module or another
        // subclass fails here.
        assertEquals(path, expected.getClass(), actual.getClass());
        for (Field field : fields(expected.getClass())) {
            // Both sides use the expected class's fields, which the class check above makes valid
            // for the actual object.
            assertWhole(path + "." + field.getName(), field.get(expected), field.get(actual));
        }
    }
}
