/*
 * Test window that builds an AppForCheck from one row of sample data plus fixed agent, branch,
 * tambon and plan values. It runs Checker on that application and lists each text left in the
 * checker's vError as a row of a one-column, read-only table. The checker's exit is caught as
 * Mrte.Exit, so the table is still filled after a check stops early.
 */
package rte.bl.underwrite.checkapp;

import manit.M;
import manit.Mframe;
import manit.Mtable;
import manit.Tfield;

import utility.underwrite.checkapp.AppForCheck;

class FrmTest
    extends Mframe {
  Mtable tb;
  /**
   * One read-only text column, 595 wide, set inside a table 597 wide.
   */
  void panel_0() {
    String[] title =  {
        M.stou("Message")};
    boolean[] editable =  {
        false};
    Object[] value =  {
        ""};
    tb = new Mtable(title);
    tb.setCellEditor(0, new Tfield());
    tb.setColumnWidth(0, 595);
    tb.setEditable(editable);
    tb.initRow(value);
    tb.setBounds(29, 28, 597, 339);
    addcom(tb, 0);
  setBounds(180, 115, 650, 450);

  }

  FrmTest() throws Exception {
    super("FrmTest");
    panel_0();
    String data[][] = {
        {
          "3300090092799", "25020217", "49",
          M.stou("\u00aa\u00c7\u00b9\u00aa\u00d7\u00e8\u00b9"), M.stou("\u00a4\u00a7\u00ca\u00d8\u00c7\u00c3\u00c3\u00b3")}, {
          "3660700112366", "24940101", "58",
          M.stou("\u00e4\u00c3\u00e9"), M.stou("\u00a8\u00d1\u00b9\u00b7\u00c3\u00ec\u00cd\u00d4\u00b9\u00b7\u00c3\u00ec")}, {
          "3560100632777", "25200811", "31",
          M.stou("\u00c2\u00d8\u00b7\u00b8\u00be\u00a7\u00c9\u00ec"), M.stou("\u00c2\u00d0\u00b5\u00d2")}};
    // Picks the data row to test; only this one row is loaded.
    int i=0;
     AppForCheck appForCheck = new AppForCheck();
     appForCheck.tmppol = "";
     appForCheck.appno = "";
     appForCheck.polno = "";

      appForCheck.idno        = data[i][0]; //id
      appForCheck.dob         = data[i][1]; //dob
      appForCheck.age         = data[i][2]; //age
      appForCheck.name        = data[i][3]; //name
      appForCheck.surname     = data[i][4]; //last name

      appForCheck.agent       = "12345678";
      appForCheck.branch      = "007";
      appForCheck.tambon1     = "01254";
      appForCheck.tambon2     = "01254";
      // The plan code decides whether checkApplication takes the single-premium bankruptcy branch
      // or the HIV and yellow-card branch.
      appForCheck.plan        = "EJ";
Checker checker = new Checker();
// Catches the exit raised through insertError, so the window can list what was collected.
try { checker.result(appForCheck); } catch (rte.Mrte.Exit e) { }
    // i is reused here as the index into vError.
    for(i=0;i<checker.vError.size();i++){
      String str = checker.vError.get(i).toString();
      tb.appendRow(new String[]{str});
    }

    setVisible(true);

  }

  public static void main(String args[]) throws Exception{
     new FrmTest();
   }

}
