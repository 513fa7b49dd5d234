/*
 * Removes data for the transaction date given in args[0]. First it deletes laundertrans rows from
 * that key while transactionDate still matches, then checklaunder rows of type N with that date.
 */
import manit.Masic;
import manit.Mrecord;

class ClearTrans {
  public static void main(String args[]) {
    Mrecord trans = Masic.opens("laundertrans@amlo");
    for(boolean nullKey=trans.equalGreat(args[0]); nullKey && trans.get("transactionDate").compareTo(args[0])==0;
        nullKey=trans.next())
      trans.delete();
    trans.close();
    Mrecord chk = Masic.opens("checklaunder@cunderwrite");
    // Every type N row is visited, because the date is tested only inside the loop.
    for(boolean nullKey=chk.great("N"); nullKey && chk.get("type").charAt(0)=='N'; nullKey=chk.next()) {
      if (chk.get("transactionDate").compareTo(args[0])==0)
        chk.delete();
    }
    chk.close();
  }
}
