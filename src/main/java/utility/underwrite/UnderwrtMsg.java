package utility.underwrite;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Pairs an ID class (public static String constants, e.g. ProcessID) with a text class holding
 * fields of the same names (e.g. ProcessText): getTextByID gives the text of an ID value and
 * getIDByText the ID of a text. Both classes are named by their class names and read by
 * reflection. Unknown values give "". A text class may answer the IDs it has no field for
 * through a static getText(String id) (utility.text.OccupationText does).
 */
public class UnderwrtMsg
{
  private Class textClass;
  private Class idClass;

  /**
   * An unknown class name throws IllegalArgumentException here, at construction, rather than at
   * lookup.
   */
  public UnderwrtMsg(String textClassName, String idClassName)
  {
    try
    {
      textClass = Class.forName(textClassName);
      idClass = Class.forName(idClassName);
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalArgumentException("UnderwrtMsg: " + e.getMessage());
    }
  }

  /** The text whose field has the same name as the ID constant equal to id (compared trimmed). */
  public String getTextByID(String id)
  {
    String name = nameOf(idClass, id);
    // An unknown ID, or an ID whose name the text class lacks, falls back to CClass.getText on the
    // text class; a null id gives "".
    if (name == null || !hasField(textClass, name))
      return id == null ? "" : utility.support.CClass.getText(textClass.getName(), id);
    return valueOf(textClass, name);
  }

  /** The ID value whose field has the same name as the text field equal to text. */
  public String getIDByText(String text)
  {
    String name = nameOf(textClass, text);
    // A text that no text field holds gives "".
    return name == null ? "" : valueOf(idClass, name);
  }

  private static String nameOf(Class c, String value)
  {
    if (value == null)
      return null;
    Field[] f = c.getFields();
    for (int i = 0; i < f.length; i++)
    {
      // Only public static String fields count, inherited ones included.
      if (!Modifier.isStatic(f[i].getModifiers()) || f[i].getType() != String.class)
        continue;
      try
      {
        Object v = f[i].get(null);
        // The first match wins. getFields has no fixed order, so two constants of equal value may
        // give either name.
        if (v != null && ((String) v).trim().equals(value.trim()))
          return f[i].getName();
      }
      catch (IllegalAccessException e)
      {
      }
    }
    return null;
  }

  private static boolean hasField(Class c, String name)
  {
    try
    {
      c.getField(name);
      return true;
    }
    catch (NoSuchFieldException e)
    {
      return false;
    }
  }

  private static String valueOf(Class c, String name)
  {
    try
    {
      Object v = c.getField(name).get(null);
      // A field holding null gives "".
      return v == null ? "" : (String) v;
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
