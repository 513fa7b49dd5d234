/*
 * Each call builds a task name by putting a fixed prefix before the short name, hands it with one
 * of two service names to PublicRte.getResult, and returns that Result unchanged; no state is kept
 * between calls, so they need no order.
 */
package utility.underwrite;

import manit.rte.Result;
import utility.rteutility.PublicRte;

/**
 * Calls underwriting tasks by short name: getBL runs rte.bl.underwrite.<name> (service
 * "blcunderwrite"), toSearch and getSearch run rte.search.underwrite.<name> (service
 * "searchcunderwrite"), passing the parameter as given.
 */
public class Client
{
  /**
   * Every overload of a family uses these service names, so changing one redirects all of that
   * family's calls.
   */
  static final String BL_SERVICE = "blcunderwrite";
  static final String SEARCH_SERVICE = "searchcunderwrite";

  public static Result getBL(String name, String[] param)
  {
    return PublicRte.getResult(BL_SERVICE, "rte.bl.underwrite." + name, param);
  }

  public static Result getBL(String name, String param)
  {
    return PublicRte.getResult(BL_SERVICE, "rte.bl.underwrite." + name, param);
  }

  public static Result toSearch(String name, Object[] param)
  {
    return PublicRte.getResult(SEARCH_SERVICE, "rte.search.underwrite." + name, param);
  }

  public static Result toSearch(String name, String param)
  {
    return PublicRte.getResult(SEARCH_SERVICE, "rte.search.underwrite." + name, param);
  }

  /**
   * Overloads differ only in parameter type, and the one the compiler picks decides the form
   * PublicRte receives: a String[][] stays a table.
   */
  public static Result getSearch(String name, String[][] param)
  {
    return PublicRte.getResult(SEARCH_SERVICE, "rte.search.underwrite." + name, param);
  }

  public static Result getSearch(String name, String param)
  {
    return PublicRte.getResult(SEARCH_SERVICE, "rte.search.underwrite." + name, param);
  }
}
