/*
 * Swing screen that pushes one policy from the transaction store into the master files. The
 * operator starts a new entry, picks one of two policy types and types an 8-character policy
 * number. doTfield looks the number up through NewTransactionClient and keeps the result in rv:
 * element 0 is the yymm string and element 1 the policy record. Insert then needs a reference
 * message and a non-empty rv. saveProcess sends the recorded action and rv to
 * UpdateFromTransaction, lists its result rows, sets status M on the application records and calls
 * RteNBRprider.
 */
package rte.bl.underwrite.master;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;

import manit.M;
import manit.Mframe;
import manit.Msg;
import manit.Mtable;
import manit.Nfield;
import manit.Record;
import manit.Tfield;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.prename.Prename;
import utility.screen.SCR;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

public class UpdateSpecifyPolicy extends Mframe{

  JLabel lbPolicyNo , lbInsuredName , lbAppNo , lbApplicationNo , lbSt , lbStatus , lbBorder;
  Tfield tfPolicyNo, tfMessage;
  JButton btNew , btInsert , btCancel , btExit;
  ButtonGroup rdPolicyType;
  JRadioButton rdInd , rdOrd;
  JLabel lbLine1 , lbMessage;
  /**
   * Filled with the result rows of updateMaster; it has three columns, a numeric one and two text
   * ones, and none of them is editable.
   */
  Mtable  tbResult;
  NewTransactionClient tc;
  UpdateFromTransaction upm;
  
  /**
   * Places every control at absolute bounds on panel 0 and sizes the frame; lbBorder spans the
   * policy area and gets a titled border later in setScreen.
   */
  void panel_0(){
    lbPolicyNo = new JLabel(M.stou("เลขที่กรมธรรม์"));
    lbPolicyNo.setBounds( new Rectangle(46, 109, 95, 31) );
    addcom(lbPolicyNo,0);
    tfPolicyNo = new Tfield();
    tfPolicyNo.setBounds( new Rectangle(143, 110, 97, 30) );
    addcom(tfPolicyNo,0);
    lbInsuredName = new JLabel(M.stou("ชื่อ"));
    lbInsuredName.setBounds( new Rectangle(243, 110, 313, 30) );
    addcom(lbInsuredName,0);
    lbAppNo = new JLabel(M.stou("เลขที่ใบคำขอ"));
    lbAppNo.setBounds( new Rectangle(47, 142, 93, 29) );
    addcom(lbAppNo,0);
    lbApplicationNo = new JLabel(M.stou("app"));
    lbApplicationNo.setBounds( new Rectangle(142, 142, 99, 29) );
    addcom(lbApplicationNo,0);
    lbSt = new JLabel(M.stou("สถานะใบคำขอ"));
    lbSt.setBounds( new Rectangle(243, 142, 94, 29) );
    addcom(lbSt,0);
    lbStatus = new JLabel(M.stou("P"));
    lbStatus.setBounds( new Rectangle(339, 143, 65, 29) );
    addcom(lbStatus,0);
    lbBorder = new JLabel(M.stou("กรุณาระบุเลขที่กรมธรรม์"));
    lbBorder.setBounds( new Rectangle(18, 83, 570, 118) );
    addcom(lbBorder,0);
    btNew = new JButton(M.stou("เริ่มรายการใหม่"));
    btNew.setBounds( new Rectangle(45, 249, 129, 33) );
    addcom(btNew,0);
    btInsert = new JButton(M.stou("บันทึกกรมธรรม์"));
    btInsert.setBounds( new Rectangle(176, 249, 134, 33) );
    addcom(btInsert,0);
    btCancel = new JButton(M.stou("ยกเลิกการเพิ่ม"));
    btCancel.setBounds( new Rectangle(312, 249, 126, 33) );
    addcom(btCancel,0);
    btExit = new JButton(M.stou("ออกจากระบบ"));
    btExit.setBounds( new Rectangle(440, 249, 117, 33) );
    addcom(btExit,0);
    rdPolicyType = new ButtonGroup();
    rdInd = new JRadioButton(M.stou("รายเดือน"));
    rdPolicyType.add(rdInd);
    rdInd.setBounds( new Rectangle(226, 25, 75, 32) );
    addcom(rdInd,0);
    rdOrd = new JRadioButton(M.stou("รายงวด"));
    rdPolicyType.add(rdOrd);
    rdOrd.setBounds( new Rectangle(305, 25, 75, 32) );
    addcom(rdOrd,0);
    lbLine1 = new JLabel(M.stou("ประเภทกรมธรรม์"));
    lbLine1.setBounds( new Rectangle(115, 16, 369, 48) );
    addcom(lbLine1,0);
    String[] col0 = {M.stou("ลำดับ") , M.stou("ชื่อแฟ้มข้อมูล") , M.stou("สถานะ")};
    boolean[] att0 = {false , false , false};
    Object[] colClass0 = {"0" , "" , ""};
    tbResult = new Mtable(col0);
     tbResult.setCellEditor(0 , new Nfield(0));
     tbResult.setCellEditor(1 , new Tfield());
     tbResult.setCellEditor(2 , new Tfield());
    tbResult.setColumnWidth(0,84);
    tbResult.setColumnWidth(1,290);
    tbResult.setColumnWidth(2,194);
    tbResult.setEditable(att0);
    tbResult.initRow(colClass0);
    tbResult.setBounds( new Rectangle(18, 288, 570, 208) );
    addcom(tbResult,0);
    lbMessage = new JLabel(M.stou("ข้อความอ้างอิง"));
    lbMessage.setBounds( new Rectangle(20, 205, 92, 30) );
    addcom(lbMessage,0);
    tfMessage = new Tfield();
    tfMessage.setBounds( new Rectangle(113, 205, 476, 30) );
    addcom(tfMessage,0);
    this.setBounds( new Rectangle(180, 101, 607, 533) );
  }

  /**
   * Taken from the shared UserInfo instance and passed to UpdateFromTransaction and to each
   * data-center call in updateTransaction.
   */
  UserInfo user = UserInfo.getInstance();
  Vector rv;
  String  policyNo;
  char policyAction;
  /**
   * The screen opens idle, with the policy field disabled and only New enabled for starting an
   * entry. If either client cannot be created, the error is shown and the process exits with
   * status 0.
   */
  public UpdateSpecifyPolicy() {
    super("UpdateSpecifyPolicy");
    panel_0();
    setScreen();
    defaultScreen(false);
    btNew.setEnabled(true);
    btInsert.setEnabled(false);
    setVisible(true);
    try{
      tc = new NewTransactionClient();
      upm = new UpdateFromTransaction(user,false);
    }catch(Exception e){
      Msg.msg(this,e.getMessage(),103,0);
      System.exit(0);
    }
  }
  /**
   * Clears the placeholder texts set in panel_0 and limits the reference message to 100
   * characters.
   */
  void setScreen(){
    this.background(new Color(255,220,243));
    rdInd.setBackground(new Color(255,220,243));
    rdOrd.setBackground(new Color(255,220,243));
    btNew.setBackground(new Color(255,93,169));
    btInsert.setBackground(new Color(255,93,169));
    btCancel.setBackground(new Color(255,93,169));
    btExit.setBackground(new Color(255,93,169));
    tbResult.setForeground(new Color(255,93,169));
    tfMessage.setLimit(100);
    lbStatus.setText("");
    lbApplicationNo.setText("");
    lbBorder.setText("");
    SCR.setTitleBorder(lbBorder,M.stou("ระบุเลขที่กรมธรรม์"));
    lbLine1.setBorder(BorderFactory.createLineBorder(new Color(223,36,72)));
  }
  /**
   * Always clears the reference message. With flag true it enables, empties and focuses the policy
   * field; with false it only disables the field and leaves the last number on screen.
   */
  void defaultScreen(boolean flag){
    tfMessage.setText("");
    tfPolicyNo.setEnabled(flag);
    if(true == flag){
    	tfPolicyNo.setText("");
      tfPolicyNo.requestFocus();
    }
  }
  public void doButton(Object ev){
    try{
      // New discards any earlier lookup by replacing rv, and it clears the result table.
      if(ev.equals(btNew)){
        btNew.setEnabled(false);
        btInsert.setEnabled(true);
        rv = new Vector();
        defaultScreen(true);
        SCR.initTable(tbResult);
      }else if(ev.equals(btInsert)){
      	// Both checks run before saveProcess, so a blank message (after trimming) or a missing
      	// lookup stops the save with a dialog and no changes.
      	if(tfMessage.getText().trim().length() == 0){
      		tfMessage.requestFocus();
      		throw new Exception("Fill Reference Message !!!");
      	}
      	if(rv == null || rv.isEmpty())
      		throw new Exception("Please Select Policy No");
        saveProcess();
        defaultScreen(false);
      }else if(ev.equals(btCancel)){
        defaultScreen(false);
        btNew.setEnabled(true);
        btInsert.setEnabled(false);
      }else 
        dispose();
    }catch(Exception e){
      // Errors from every branch, including those thrown inside saveProcess, are shown as a dialog
      // and not passed on.
      Msg.msg(this,e.getMessage(),100,0);
    }
  }
  
  public void doTfield(Object ev){
  
  	if(ev.equals(tfPolicyNo)){
  		// Any event from the policy-number field resets rv. A later save is therefore refused
  		// unless a full 8-character number has been looked up again since then.
  		rv = new Vector();
  	}
  	
    // The lookup runs only once the field holds exactly 8 characters; shorter or longer input just
    // leaves rv empty.
    if(ev.equals(tfPolicyNo) &&  tfPolicyNo.getText().length() == 8){
      try{
        Record record;
        // With no type chosen, this exception reaches the catch below, which empties rv again and
        // shows the message.
        if(rdInd.isSelected() == false && rdOrd.isSelected() == false)
        	throw new Exception("Please Select type of policy");
        
        
        if(rdOrd.isSelected()){
          rv = tc.searchOrdByPolicy("operator",tfPolicyNo.getText());
          System.out.println("rvvv="+rv.size());
          if(rv.isEmpty()){
            throw new Exception("Record Not Found="+tfPolicyNo.getText());
          }
          
        }else if(rdInd.isSelected()){
          rv = tc.searchIndByPolicy("operator",tfPolicyNo.getText());
          if(rv.isEmpty()){
            throw new Exception("Record Not Found = " + tfPolicyNo.getText());
          } 
        }
        // Element 1 of rv is the policy record; element 0 is the yymm that updateTransaction reads
        // later.
        record = (Record)rv.elementAt(1);    
        // A record whose status starts with 'W' is refused until it has been submitted.
        if(record.get("status").charAt(0) == 'W')
        	throw new Exception( " Please submit before Update Master");
        // An invalid ID number needs confirmation. Answer 2 rejects the policy; any other answer
        // keeps it and writes a note into the reference message, which also passes the message
        // check on Insert.
        if(!CitizenID.isCorrectID(record.get("idNo"))){
        	if(Msg.msg(this,M.stou("ตรวจสอบกับสาขาแล้ว"),101,3) == 2)
        		throw new Exception("Invalid IDNo = "+tfPolicyNo.getText());
        	else
        		tfMessage.setText(M.stou("id ไม่ถูกตรวจสอบกับสาขาแล้ว"));	
        }	
        	
        policyNo = record.get("policyNo");
        lbInsuredName.setText(Prename.getAbb(record.get("preName")) +  record.get("firstName") + " " + record.get("lastName"));
        lbApplicationNo.setText(record.get("applicationNo"));
        lbStatus.setText(record.get("status"));
        // policyAction is fixed at lookup time, so changing the radio selection afterwards does
        // not change what saveProcess sends.
        policyAction = rdInd.isSelected()? 'I' : 'O';
      }catch(Exception e){
        // Clearing rv here makes a failed lookup block Insert.
        rv = new Vector();
        Msg.msg(this,e.getMessage(),103,0);
      }
    } 
    
  }
  void saveProcess() throws Exception{
    // The buttons go back to the idle state before any update runs. If a later step throws, they
    // stay idle while the policy field stays enabled.
    btNew.setEnabled(true);
    btInsert.setEnabled(false);
    // The action is the one recorded when the policy was looked up: 'I' for the individual
    // search and 'O' for the ordinary search.
    char action = policyAction;
    System.out.println("rv="+rv.size());
    upm.updateMaster(action,rv);
    SCR.initTable(tbResult);
    // Each element of upm.result is a String[] row, appended to the table in the order
    // updateMaster left them.
    for(int i = 0;i < upm.result.size();i++){
      String[] column = (String[])upm.result.elementAt(i);
      tbResult.appendRow(column);
    }
    insertWhoRequest();
    updateTransaction(action);
    // RteNBRprider.result receives the policy number read from the field, not policyNo, plus
    // false. Its return value is cast to Boolean and only printed.
    boolean  splitReceipt = ((Boolean)(new RteNBRprider().result(new Object[]{tfPolicyNo.getText(),new Boolean(false)}))).booleanValue();
    System.out.println("Split receipt= "  + splitReceipt);
  }
  void updateTransaction(char action) throws Exception{
    // rv must hold a String at 0 and a Record at 1, as the lookup builds it; any other shape fails
    // with a ClassCastException that doButton reports.
    String yymm =    (String)rv.elementAt(0);
    Record record = (Record)rv.elementAt(1);
    System.out.println("YYMM = "  + yymm + " " + record.get("applicationNo"));
    CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
    CbranchCenter     cbranchCenter = new CbranchCenter();
    ApplnYYMMBean applnYYMMBean = cunderwriteCenter.getApplnYYMMByApplicationNo(user,yymm , record.get("applicationNo"));
    // Each update is skipped silently when its lookup returns null, so a missing month record also
    // leaves the branch record untouched.
    if(applnYYMMBean != null){
     Record applnYYMMRecord = ApplnYYMMRecord.getRecord(applnYYMMBean);
     applnYYMMRecord.set("status","M");
     // Both the bean as read and the bean rebuilt from the changed record are passed to the
     // update.
     cunderwriteCenter.updateApplnYYMM(user,yymm,applnYYMMBean,ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord));
     // The branch application is found through the tempPolicyNo of the month record, and its
     // applicationStatus is also set to M.
     NbapplicationBean nbapplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user,applnYYMMRecord.get("tempPolicyNo"));
     if(nbapplicationBean != null){
      Record nbapplicationRecord = NbapplicationRecord.getRecord(nbapplicationBean);
      nbapplicationRecord.set("applicationStatus","M");
      cbranchCenter.updateNbapplication(user,nbapplicationBean,NbapplicationRecord.getNbapplicationBean(nbapplicationRecord));
     }
    }
  }
  void insertWhoRequest(){
  }
  /**
   * The frame is built before the optional default date is set, so the argument affects only date
   * reads made after construction.
   */
  public static void main(String[] args) {
    new UpdateSpecifyPolicy();
    if(args.length > 0){
      System.out.println("-------------------------");
      DateInfo.setDefaultDate(args[0]);
      System.out.println("DATE : "+DateInfo.sysDate());
    }
  }
  /**
   * Window events are not passed to the superclass, so no superclass window handling runs and the
   * frame is closed through the dispose in doButton.
   */
  @Override
  public void processWindowEvent(WindowEvent e){

  }

}
