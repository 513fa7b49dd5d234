package rte.bl.dataaccess;

/**
 * Reads and writes one table through its bean class: equal returns the bean of the record
 * with the key (null when there is none).
 */
public interface DAOInterface
{
  public Object equal(PrimaryKey key) throws Exception;

  /**
   * This returns true on success.
   */
  public boolean insert(Object bean) throws Exception;

  /**
   * The record is found by key; newBean holds the values written.
   */
  public boolean update(Object oldBean, Object newBean, PrimaryKey key) throws Exception;

  /**
   * This is false when no record has the key.
   */
  public boolean delete(PrimaryKey key) throws Exception;
}
