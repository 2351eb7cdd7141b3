/*
 * Reads each field of R's nested classes as a static int id, then checks its top byte, that each
 * class has one type byte no other class uses, and that no id repeats.
 */
package com.example.kbbazartwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks the rule every id in R rests on. */
public class RTest {
  @Test
  public void idsLieInAppPackageWithOneTypeBytePerClassAndNoRepeats() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // For 0x7f040012, bits 16 to 23 give type 0x04, and id >>> 24 gives 0x7f.
        int idType = (id >> 16) & 0xff;
        assertEquals(name, 0x7f, id >>> 24);
        // The first field fixes the class's type byte.
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " shares a type byte", types.add(typeByte));
        }
        assertEquals(name, (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
