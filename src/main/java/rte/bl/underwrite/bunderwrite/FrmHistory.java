/*
 * Builds a fixed-size window with a one-column reference list on the left and a two-column
 * field/value table on the right, both non-editable, then passes the whole frame to SCR.setEnabled
 * with false and shows it.
 */
package rte.bl.underwrite.bunderwrite;

import manit.M;
import manit.Mframe;
import manit.Mtable;
import manit.Tfield;

import utility.screen.SCR;

class FrmHistory extends Mframe{
Mtable tb,tbMain;
void panel_0(){
String[] strh2 = {M.stou("Field"),M.stou("Value")};
boolean[] bh2 = {false,false};
Object[] valh2 ={"","",};
tb = new Mtable(strh2);
tb.setCellEditor(0,new Tfield());
tb.setCellEditor(1,new Tfield());
tb.setColumnWidth(0,154);
tb.setColumnWidth(1,239);
tb.setEditable(bh2);
// initRow gets one empty value per column, so the array length must match the header count.
tb.initRow(valh2);
tb.setBounds(252,6,396,374);
addcom(tb,0);

String[] strh3 = {M.stou("Reference")};
boolean[] bh3 = {false};
Object[] valh3 ={"",};
tbMain = new Mtable(strh3);
tbMain.setCellEditor(0,new Tfield());
tbMain.setColumnWidth(0,215);
tbMain.setEditable(bh3);
tbMain.initRow(valh3);
tbMain.setBounds(9,11,217,370);
addcom(tbMain,0);
setBounds(180,115,664,413);
}
FrmHistory(){
super("FrmHistory");
panel_0();
SCR.setEnabled(this,false);
setVisible(true);
}
public static void main(String[] asas){
    new FrmHistory();
    }
}
