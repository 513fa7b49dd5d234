package rte.bl.dataaccess;

import manit.Masic;
import manit.Record;
import manit.rte.UserInfo;

import utility.cfile.CFile;

/** Whether a table (table, schema) exists or holds data, and building a new one. */
public class DBFactory
{
  /** The schema may be written with its "@" ("@cunderwrite"), as some callers do. */
  public static boolean isExist(String table, String schema)
  {
    // "@cunderwrite" and "cunderwrite" both give "table@cunderwrite".
    return CFile.isFileExist(table + "@" + (schema.startsWith("@") ? schema.substring(1) : schema));
  }

  /**
   * Builds the table's data file when it has none (an existing one is kept, as CheckAMLOForUNW's
   * freeze lists need); rec shows its layout (the catalog's is used).
   */
  public static boolean buildDBFile(String table, String schema, UserInfo user, Record rec) throws Exception
  {
    schema = schema.startsWith("@") ? schema.substring(1) : schema;
    // isFileExist is tested first because build makes the table anew and empty; user and rec are
    // not read.
    return CFile.isFileExist(table + "@" + schema) || CFile.build(table + "@" + schema);
  }

  public static boolean haveData(String table, String schema) throws Exception
  {
    schema = schema.startsWith("@") ? schema.substring(1) : schema;
    // && keeps opens from running on a table with no data file; first() is true when at least one
    // record is there.
    return isExist(table, schema) && Masic.opens(table + "@" + schema).first();
  }
}
