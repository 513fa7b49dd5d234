/*
 * Counts the records of an underwrite file whose trimmed planCode equals args[1] and whose
 * effectiveDate starts inside a fixed range, then prints the total. args[0] starting with 'D'
 * selects the master file; otherwise args[2] names a daily file.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class CountPlans {
      public static void main(String[] args) {
          Mrecord His;
          if ((args[0].charAt(0))=='D')
             His = Masic.opens("dmmaster@cunderwrite");
          else
          {
             His = Masic.opens("daily"+args[2]+"@cunderwrite");
          }

          int cnt = 0;
          boolean have = His.first();
          while (have) {
              if (His.get("planCode").trim().compareTo(args[1])==0) {
                  // This compares the first six characters as strings, and both bounds are
                  // inclusive.
                  if (M.cmps(His.get("effectiveDate").substring(0,6),"255501")>=0
                      && M.cmps(His.get("effectiveDate").substring(0,6),"255507")<=0) {
                     cnt ++;
                  }
              }
              have = His.next();
          }
          System.out.println("count - "+cnt);
      }
}
