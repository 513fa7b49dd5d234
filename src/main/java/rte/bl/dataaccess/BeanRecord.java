package rte.bl.dataaccess;

import java.lang.reflect.Method;
import java.util.Hashtable;

import manit.Masic;
import manit.Record;

/**
 * Turns a table bean into a Record of the table's layout and back, through the bean's
 * get<Field>() / set<Field>(String) members (field name with its first letter upper-cased).
 */
public class BeanRecord
{
  /**
   * This caches the lookups by "class.name/n"; a stored "" marks a known miss, so that method is
   * not searched again.
   */
  private static Hashtable methods = new Hashtable();

  public static Record toRecord(Object bean, String tableAtSchema)
  {
    // no bean (a lookup that found nothing) gives no record: the callers test getRecord(...) == null
    if (bean == null)
      return null;
    Record r;
    try
    {
      // The record always has the catalog layout of the table, whatever fields the bean has.
      r = new Record(Masic.layout(tableAtSchema));
    }
    catch (Exception e)
    {
      throw new RuntimeException("no layout for " + tableAtSchema + ": " + e.getMessage());
    }
    String[] f = r.layout().fieldName();
    for (int i = 0; i < f.length; i++)
    {
      Method m = method(bean.getClass(), "get" + f[i], 0);
      java.lang.reflect.Field fd = m == null ? keywordField(bean.getClass(), f[i]) : null;
      // A layout field that the bean has neither a getter nor a keyword field for keeps the value
      // the new Record gives it.
      if (m == null && fd == null)
        continue;
      try
      {
        Object v = m != null ? m.invoke(bean, new Object[0]) : fd.get(bean);
        // A null from the getter leaves the field unset, not "null".
        if (v != null)
          r.set(f[i], v.toString());
      }
      catch (Exception e)
      {
        throw new RuntimeException("get " + f[i] + ": " + e);
      }
    }
    return r;
  }

  public static Object toBean(Record r, Class beanClass)
  {
    if (r == null)
      return null;
    Object bean;
    try
    {
      // The bean class must have a public no-argument constructor.
      bean = beanClass.newInstance();
    }
    catch (Exception e)
    {
      throw new RuntimeException("new " + beanClass.getName() + ": " + e);
    }
    String[] f = r.layout().fieldName();
    for (int i = 0; i < f.length; i++)
    {
      Method m = method(beanClass, "set" + f[i], 1);
      java.lang.reflect.Field fd = m == null ? keywordField(beanClass, f[i]) : null;
      if (m == null && fd == null)
        continue;
      try
      {
        // Every record value is passed as a String.
        if (m != null)
          m.invoke(bean, new Object[] { r.get(f[i]) });
        else
          fd.set(bean, r.get(f[i]));
      }
      catch (Exception e)
      {
        throw new RuntimeException("set " + f[i] + ": " + e);
      }
    }
    return bean;
  }

  /** The public method name (first letter of the field in either case) with n parameters. */
  private static Method method(Class c, String name, int n)
  {
    String k = c.getName() + "." + name + "/" + n;
    Object m = methods.get(k);
    if (m == null)
    {
      m = "";
      Method[] all = c.getMethods();
      for (int i = 0; i < all.length; i++)
        if (all[i].getDeclaringClass() != Object.class
            && all[i].getParameterTypes().length == n && all[i].getName().equalsIgnoreCase(name)
            && (n == 0 || all[i].getParameterTypes()[0] == String.class))
        {
          m = all[i];
          // An exact camel-case name wins at once. For field "policyNo", "getpolicyNo" becomes
          // "getPolicyNo". Without one, the last case-insensitive match stays.
          if (all[i].getName().equals(name.substring(0, 3) + Character.toUpperCase(name.charAt(3)) + name.substring(4)))
            break;
        }
      methods.put(k, m);
    }
    return m instanceof Method ? (Method)m : null;
  }

  /** A field named by a Java keyword ("class") is held by the bean as <name>_, with no getter. */
  private static java.lang.reflect.Field keywordField(Class c, String name)
  {
    try
    {
      // setAccessible lets the bean hold the field as private. Any failure gives null, so the
      // field is skipped.
      java.lang.reflect.Field fd = c.getDeclaredField(name + "_");
      fd.setAccessible(true);
      return fd;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
