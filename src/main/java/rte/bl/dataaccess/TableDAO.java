package rte.bl.dataaccess;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.UserInfo;
import rte.bl.dataaccess.search.ByKey;

/**
 * The base of every per-table DAO: reads and writes the Masic table "table@schema" with
 * beans of beanClass. A key (PrimaryKey/ForeignKey) goes by its key number; its value is
 * its fields' padded values joined.
 */
public class TableDAO implements DAOInterface
{
  protected UserInfo userInfo;
  protected String table;
  protected String schema;
  /**
   * Beans of this class must suit BeanRecord: a public no-argument constructor, with get/set
   * members.
   */
  protected Class beanClass;

  protected TableDAO(UserInfo userInfo, String table, String schema, Class beanClass)
  {
    this.userInfo = userInfo;
    this.table = table;
    this.schema = schema;
    this.beanClass = beanClass;
  }

  public String getName()
  {
    return table + "@" + schema;
  }

  protected Mrecord open() throws Exception
  {
    Mrecord m = Masic.opens(getName());
    // Only a missing table throws here. Other open errors reach the reads themselves.
    if (m == null || m.lastError() == Masic.ENOFILE)
      throw new Exception("cannot open " + getName() + ": no such table");
    return m;
  }

  protected Object bean(Mrecord m)
  {
    return BeanRecord.toBean(m.copy(), beanClass);
  }

  /**
   * Positions m on the first record whose key fields equal the key's values: through key
   * number N when the key's fields lead that key, else by reading the table through.
   */
  protected boolean find(Mrecord m, PrimaryKey key) throws Exception
  {
    int n = key.getKeyNumber();
    String[] f = key.getKeyName();
    // Key n is started before the test, so a full scan also runs with key n selected.
    if (m.start(n) && n < m.layout().keyCount() && leads(m.layout().keyFields(n), f))
    {
      // trailing empty values leave their fields open: (policyNo, "", "") finds the policy's first row
      int k = f.length;
      // At least the first value is always kept, even when empty.
      while (k > 1 && (key.getKeyValue(k - 1) == null || key.getKeyValue(k - 1).length() == 0))
        k--;
      // With every value given, the whole padded key value is used.
      if (k == f.length)
        return m.equal(key.keyValue(m));
      StringBuffer v = new StringBuffer();
      // Only the first k fields are padded and joined into the value.
      for (int i = 0; i < k; i++)
        v.append(ByKey.pad(m, f[i], key.getKeyValue(i)));
      return m.equal(v.toString());
    }
    // This fallback reads the whole table; the first matching record in key order wins.
    for (boolean ok = m.first(); ok; ok = m.next())
      if (key.matches(m))
        return true;
    return false;
  }

  /** The fields f are the first fields of key, in order. */
  private static boolean leads(String[] key, String[] f)
  {
    // A key with no fields, or fewer fields than given, cannot lead.
    if (key == null || f.length > key.length)
      return false;
    for (int i = 0; i < f.length; i++)
      if (!key[i].equals(f[i]))
        return false;
    return true;
  }

  public Object equal(PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    return find(m, key) ? bean(m) : null;
  }

  public boolean insert(Object bean) throws Exception
  {
    Mrecord m = open();
    // A null bean gives a null record, and put then throws a NullPointerException.
    put(m, BeanRecord.toRecord(bean, getName()));
    if (!m.insert())
      throw new Exception("insert error " + getName() + " (duplicate key?)");
    return true;
  }

  /** Finds the record by key and writes newBean over it. */
  public boolean update(Object oldBean, Object newBean, PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    // Unlike delete, a missing record is an error here.
    if (!find(m, key))
      throw new Exception("update error " + getName() + ": record not found");
    // Every layout field is written over. Fields the bean cannot give take a fresh Record's
    // values.
    put(m, BeanRecord.toRecord(newBean, getName()));
    if (!m.update())
      throw new Exception("update error " + getName());
    return true;
  }

  /** Deletes the record with the key; false when there is none. */
  public boolean delete(PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    if (!find(m, key))
      return false;
    if (!m.delete())
      throw new Exception("delete error " + getName());
    return true;
  }

  public Object first() throws Exception
  {
    Mrecord m = open();
    return m.first() ? bean(m) : null;
  }

  public Object last() throws Exception
  {
    Mrecord m = open();
    return m.last() ? bean(m) : null;
  }

  /** The first record whose key is at or after the key's value. */
  public Object equalGreat(PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    m.start(key.getKeyNumber());
    // This accepts the key's own value or the first one after it.
    return m.equalGreat(key.keyValue(m)) ? bean(m) : null;
  }

  /** The first record whose key is after the key's value (past every record of that value). */
  public Object next(PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    m.start(key.getKeyNumber());
    String v = key.keyValue(m);
    // on a dup key great finds the value's own first record
    boolean ok = m.great(v);
    // The loop skips the remaining records whose key equals v.
    while (ok && key.rowValue(m).equals(v))
      ok = m.next();
    return ok ? bean(m) : null;
  }

  /** The last record whose key is before the key's value. */
  public Object previous(PrimaryKey key) throws Exception
  {
    Mrecord m = open();
    m.start(key.getKeyNumber());
    // The record is strictly before the value: an equal key is never returned.
    return m.less(key.keyValue(m)) ? bean(m) : null;
  }

  private void put(Mrecord m, Record r)
  {
    // This copies every field of r's layout into m, overwriting all of m.
    String[] f = r.layout().fieldName();
    for (int i = 0; i < f.length; i++)
      m.set(f[i], r.get(f[i]));
  }
}
