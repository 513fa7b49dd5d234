package rte.bl.dataaccess;

import rte.bl.dataaccess.search.ByKey;

/**
 * The key a DAO reads by: field names with values, in key order, and the table's key
 * number (default 0). Its Masic key value is the fields' padded values joined.
 */
public class PrimaryKey extends ByKey
{
  /**
   * All behaviour comes from ByKey; DAOs take this type.
   */
  public PrimaryKey()
  {
  }
}
