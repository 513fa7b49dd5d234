/*
 * Test window for browsing one person's policy history. After a tab on the id field, it builds an
 * Hpolicy with blank name and duplicate lists and lists every reference number in its combined
 * temp file. Selecting a row then shows each field name with its value for that reference.
 */
package rte.bl.underwrite.bunderwrite;

import javax.swing.JLabel;
import javax.swing.ListSelectionModel;

import manit.M;
import manit.Mtable;
import manit.Tfield;

import utility.cfile.TempFile;
import utility.screen.ZFrame;

class FrmTest extends ZFrame{
Tfield tfId;
JLabel lbId;
Mtable tbMain,tbDetail;
void panel_0(){
tfId = new Tfield();
tfId.setBounds(72,29,214,28);
addcom(tfId,0);
lbId = new JLabel(M.stou("IdNo"));
lbId.setBounds(6,30,68,30);
addcom(lbId,0);
String[] strh2 = {M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec")};
boolean[] bh2 = {false};
Object[] valh2 ={"",};
tbMain = new Mtable(strh2);
tbMain.setCellEditor(0,new Tfield());
tbMain.setColumnWidth(0,170);
tbMain.setEditable(bh2);
tbMain.initRow(valh2);
tbMain.setBounds(33,82,173,274);
addcom(tbMain,0);

String[] strh3 = {M.stou("Field"),M.stou("Value")};
boolean[] bh3 = {false,false};
Object[] valh3 ={"","",};
tbDetail = new Mtable(strh3);
tbDetail.setCellEditor(0,new Tfield());
tbDetail.setCellEditor(1,new Tfield());
tbDetail.setColumnWidth(0,135);
tbDetail.setColumnWidth(1,194);
tbDetail.setEditable(bh3);
tbDetail.initRow(valh3);
tbDetail.setBounds(243,84,331,271);
addcom(tbDetail,0);
setBounds(180,115,611,427);
}
/**
 * Shared state set by doTab: the combined history temp file and its field names. doMtable and
 * showMain read them, so both depend on a successful doTab.
 */
TempFile tmp = null;
String[] field;
FrmTest(){
super("FrmTest");
panel_0();
tfId.setThaiMode(false);
// The id field accepts at most 13 characters and is kept out of Thai mode.
tfId.setLimit(13);
tbMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
setVisible(true);
}
public void doTab(Object obj){
   // The id is upper-cased in the field itself before the lookup, so the search and the display
   // use the same text.
   tfId.setText(tfId.getText().toUpperCase());
   try{
   	// The Hpolicy constructor used here includes branch sources; any failure in the search is
   	// shown through error and leaves the previous table contents.
   	tmp = (new Hpolicy(tfId.getText(),new String[]{""},new String[]{""})).tpol;
   	field = tmp.tempRecord().layout().fieldName();
   	showMain();
   }catch(Exception e){
   	error(e.getMessage());
   	}
   }
private void showMain(){
while(tbMain.getRowCount()>0) tbMain.deleteRow(0);
boolean flag = tmp.first();
while(flag){
	tbMain.appendRow(new String[]{tmp.get("referenceNo").toString()});
   flag = tmp.next();
   }
}
public void doMtable(Object obj){
   while(tbDetail.getRowCount()>0) tbDetail.deleteRow(0);
   int rowind = tbMain.getSelectedRow();
   // With no selection, the detail table is left empty after clearing.
   if(rowind < 0) return;
   String value = tbMain.getCell(rowind,0).toString();
   // Looks the reference up in the temp file by its key. If it is absent, the detail table stays
   // empty. Otherwise one row is added per layout field, in layout order.
   if(!tmp.equal(value)) return;
   for(int i=0; i<field.length; i++){
      tbDetail.appendRow(new String[]{field[i],(tmp.get(field[i])).toString()});
      }
   }
public static void main(String[] asas){
    new FrmTest();
    }
}
