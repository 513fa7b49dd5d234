/*
 * Runs a modal maintenance screen for one policy record of type "I". searchProcess asks for a
 * policy number and fetches the master, person, name, address, rider and invalid-entry data from
 * the "blmaster" service, and showMasterInfo decodes these into the shared records msrec, nmrec,
 * addrec and personrec and fills the screen. On save, getMSFieldValue and getPersonValue compare
 * the screen with those records to list the changed fields, and checkMSField builds warnings. The
 * confirmed changes go to the log service, and updateMrec then writes them back into the records.
 * A search must come first, because save and clear read msrec, personrec and tfPolicyNo, which
 * only showMasterInfo fills.
 */
package master.master;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import layout.master.Raddress;
import layout.master.Rindmast;
import layout.master.Rindrider;
import layout.master.Rmasterinvalid;
import layout.master.Rname;
import layout.master.Rperson;

import manit.Dfield;
import manit.M;
import manit.MYfield;
import manit.Mbar;
import manit.Mborder;
import manit.Mdialog;
import manit.Mframe;
import manit.Msg;
import manit.Mtable;
import manit.Nfield;
import manit.Record;
import manit.TComboBox;
import manit.Tfield;
import manit.rte.Result;

import utility.address.AddressFnc;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.screen.KeyInput;
import utility.screen.SCR;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.InvalidInfo;
import utility.support.StatusPolicy;

/**
 * Dialog whose fields mirror the loaded records; editable widgets are compared against msrec and
 * personrec rather than tracked for edits, so the records are the baseline for every save.
 */
class MaintainMasterIND extends Mdialog {
	Tfield 	tfPolicyNo;
			/* Basic Info */
	JLabel 	lbPolicyNo,lbName;
	Tfield 	tfName;
	JLabel 	lbID;
	Tfield 	tfIDNo;
	JLabel 	lbAddress;
	Tfield 	tfAddress1,tfAddress2;
	JLabel 	lbBorder1;
			/* Basic Plan */
	JLabel 	lbPlanCode;
	Tfield 	tfPlanCode;
	JLabel 	llEffectiveDate;
	JLabel lbPolicyStatus1,lbPolicyStatus2;
	JLabel lbPolicyStatusDate1,lbPoilcyStatusDate2;
	JLabel lbInsuredAge;
	Dfield dfEffectiveDate,dfPolicyStatusDate1,dfPolicyStatusDate2;
	Nfield 	nfInsuredAge;
	
	JLabel lbSex,lbBirthDate;
	Dfield dfBirthDate;
	JLabel lbSaleID;
	Tfield tfSaleID;
	JLabel lbMedical;
	
	Mtable mtbRider;
	JLabel lbPayPeriod,lbRpNo;
	Tfield tfRpNo;
	
	JLabel lbPayDate;
	Dfield dfPayDate;
	JCheckBox chkHIV,chkLapseFlag;
	JLabel lbBranch;
	Tfield tfBranch;
	JLabel lbClass;
	JLabel lbBorder3,lbBorder4,lbBorder5,lbBorder6;
	
	TComboBox cbSex,cbPolicyStatus1,cbPolicyStatus2,cbMedical,cbClass;
	JLabel lbSum;
	Nfield nfSum;
	JLabel lbPremium;
	Nfield nfPremium;
	MYfield myPayPeriod;
	Mtable mtbInvalid;
	JLabel lbReserveed;
	Nfield nfRP;
	JButton btClearInvalid;

	Mbar tbar;
	KeyInput kp;
	/**
	 * Holds the one-entry key definition handed to kp; searchProcess uses its own local array for
	 * the typed value.
	 */
	String [] key;
	/**
	 * Master record decoded with the Rindmast layout in showMasterInfo; getMSFieldValue and
	 * checkMSField diff the screen against it, and updateMrec overwrites saved fields so the next
	 * save compares with what was stored.
	 */
	Record msrec;
	Record nmrec;
	Record addrec;
	/**
	 * Person record decoded with the Rperson layout; holds the sex, birthDate and personID values
	 * used by getPersonValue, checkMSField and the person update key in saveProcess.
	 */
	Record personrec;
	
	/**
	 * Builds the toolbar with search and update buttons and places every widget at fixed pixel
	 * bounds, all on layer 0 through addcom; the etched border labels are added after the fields
	 * they frame.
	 */
	void panel_0(){
		// -- Basic Info -- //
		// SetToolBar
		tbar = super.setToolBar();
		tbar.searchButton();
		tbar.updateButton();
		
		tfPolicyNo = new Tfield();
		tfPolicyNo.setBounds (149, 190, 104, 32);
		addcom(tfPolicyNo, 0);
		lbPolicyNo = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"));
		lbPolicyNo.setBounds(43, 190, 104, 33);
		addcom(lbPolicyNo, 0);
		lbName = new JLabel(M.stou("\u00aa\u00d7\u00e8\u00cd-\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5"));
		lbName.setBounds(280, 190, 89, 33);
		addcom(lbName, 0);
		tfName = new Tfield();
		tfName.setBounds(370, 190, 208, 32);
		addcom(tfName, 0);
		lbID = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9"));
		lbID.setBounds(621, 190, 169, 35);
		addcom(lbID, 0);
		tfIDNo = new Tfield();
		tfIDNo.setBounds(804, 190, 145, 32);
		addcom(tfIDNo, 0);
		lbAddress = new JLabel(M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8"));
		lbAddress.setBounds(35, 230, 33, 37);
		addcom(lbAddress, 0);
		tfAddress1 = new Tfield();
		tfAddress1.setBounds(71, 230, 417, 32);
		addcom(tfAddress1, 0);
		tfAddress2 = new Tfield();
		tfAddress2.setBounds(496, 230, 395, 32);
		addcom(tfAddress2, 0);
		lbBorder1 = new JLabel();
		lbBorder1.setBorder (Mborder.hiEtch ());
		lbBorder1.setBounds(31, 168, 972, 108);
		addcom(lbBorder1, 0);
		
		// -- Basic Plan -- //
		lbPlanCode = new JLabel(M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
		lbPlanCode.setBounds(46, 290, 80, 34);
		addcom(lbPlanCode, 0);
		tfPlanCode = new Tfield();
		tfPlanCode.setBounds(133, 290, 80, 32);
		addcom(tfPlanCode, 0);
		llEffectiveDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2"));
		llEffectiveDate.setBounds(219, 332, 80, 34);
		addcom(llEffectiveDate, 0);
		lbPolicyStatus1 = new JLabel(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec 1"));
		lbPolicyStatus1.setBounds(497, 332, 107, 37);
		addcom(lbPolicyStatus1, 0);
		lbPolicyStatus2 = new JLabel(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec 2"));
		lbPolicyStatus2.setBounds(498, 374, 104, 30);
		addcom(lbPolicyStatus2, 0);
		lbPolicyStatusDate1 = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0 1"));
		lbPolicyStatusDate1.setBounds(806, 332, 80, 34);
		addcom(lbPolicyStatusDate1, 0);
		lbPoilcyStatusDate2 = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0 2"));
		lbPoilcyStatusDate2.setBounds(807, 374, 80, 34);
		addcom(lbPoilcyStatusDate2, 0);
		lbInsuredAge = new JLabel(M.stou("\u00cd\u00d2\u00c2\u00d8"));
		lbInsuredAge.setBounds(406, 332, 30, 32);
		addcom(lbInsuredAge, 0);
		
		dfEffectiveDate = new Dfield(true);
		dfEffectiveDate.setBounds(298, 332, 102, 32);
		addcom(dfEffectiveDate, 0);
		dfPolicyStatusDate1 = new Dfield(true);
		dfPolicyStatusDate1.setBounds(885, 332, 112, 32);
		addcom(dfPolicyStatusDate1, 0);
		dfPolicyStatusDate2 = new Dfield(true);
		dfPolicyStatusDate2.setBounds(887, 374, 112, 32);
		addcom(dfPolicyStatusDate2, 0);
		nfInsuredAge = new Nfield(0);
		nfInsuredAge.setBounds(445, 332, 35, 32);
		addcom(nfInsuredAge, 0);
		
		lbSex = new JLabel(M.stou("\u00e0\u00be\u00c8"));
		lbSex.setBounds(269, 290, 28, 35);
		addcom(lbSex, 0);
		lbBirthDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b4"));
		lbBirthDate.setBounds(45, 332, 54, 33);
		addcom(lbBirthDate, 0);
		dfBirthDate = new Dfield(true);
		dfBirthDate.setBounds(111, 332, 105, 32);
		addcom(dfBirthDate, 0);
		
		lbSaleID = new JLabel(M.stou("\u00c3\u00cb\u00d1\u00ca\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));
		lbSaleID.setBounds(798, 290, 80, 34);
		addcom(lbSaleID, 0);
		tfSaleID = new Tfield();
		tfSaleID.setBounds(882, 290, 116, 32);
		addcom(tfSaleID, 0);
		
		lbMedical = new JLabel(M.stou("\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"));
		lbMedical.setBounds(298, 430, 49, 31);
		addcom(lbMedical, 0);
		
		// -- RIDER Info -- //
		String [] ss = {M.stou("\u00aa\u00d7\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"), M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0"),M.stou("\u00b3. \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8"),M.stou("\u00e0\u00c3\u00d4\u00e8\u00c1\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00e3\u00aa\u00e9")};
		// All false, so every rider column is read-only; os seeds the single starting row, with
		// the two date columns set to eight zeros.
		boolean [] zs = {false,false,false,false,false,false};
		Object [] os = {"", "0", "0", "", "00000000", "00000000"};
		mtbRider = new Mtable (ss);
		mtbRider.setCellEditor (0,new Tfield ());
		mtbRider.setCellEditor (1,new Nfield (0));
		mtbRider.setCellEditor (2,new Nfield (0));
		mtbRider.setCellEditor (3,new Tfield ());
		mtbRider.setCellEditor (4,new Dfield (true));
		mtbRider.setCellEditor (5,new Dfield (true));
		mtbRider.setColumnWidth (0, 139);
		mtbRider.setColumnWidth (1, 137);
		mtbRider.setColumnWidth (2, 139);
		mtbRider.setColumnWidth (3, 137);
		mtbRider.setColumnWidth (4, 141);
		mtbRider.setColumnWidth (5, 144);
		mtbRider.setEditable(zs);
		// showMasterInfo clears this seed row with deleteMtbRow before appending the real rider
		// rows.
		mtbRider.initRow(os);
		mtbRider.setBounds(78, 541, 855, 104);
		addcom(mtbRider, 0);
		
		// -- PAYER INFO  -- //
		lbPayPeriod = new JLabel(M.stou("\u00a7\u00c7\u00b4\u00aa\u00d3\u00c3\u00d0"));
		lbPayPeriod.setBounds(80, 500, 64, 30);
		addcom(lbPayPeriod, 0);
		lbRpNo = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"));
		lbRpNo.setBounds(444, 500, 76, 30);
		addcom(lbRpNo, 0);
		tfRpNo = new Tfield();
		tfRpNo.setBounds(531, 499, 140, 32);
		addcom(tfRpNo, 0);
		lbPayDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
		lbPayDate.setBounds(235, 501, 78, 29);
		addcom(lbPayDate, 0);
		dfPayDate = new Dfield(true);
		dfPayDate.setBounds(323, 500, 94, 32);
		addcom(dfPayDate, 0);
		chkHIV = new JCheckBox(M.stou("\u00b5\u00c3\u00c7\u00a8 HIV"));
		chkHIV.setBounds(54, 430, 85, 32);
		addcom(chkHIV, 0);
		chkLapseFlag = new JCheckBox(M.stou("\u00a2\u00d2\u00b4\u00bc\u00c5\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4"));
		chkLapseFlag.setBounds(148, 430, 126, 31);
		addcom(chkLapseFlag, 0);
		lbBranch = new JLabel(M.stou("\u00ca\u00d2\u00a2\u00d2"));
		lbBranch.setBounds(560, 290, 45, 31);
		addcom(lbBranch, 0);
		tfBranch = new Tfield();
		tfBranch.setBounds(608, 290, 37, 30);
		addcom(tfBranch, 0);
		lbClass = new JLabel(M.stou("\u00e1\u00ba\u00ba\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
		lbClass.setBounds(496, 428, 106, 34);
		addcom(lbClass, 0);
		lbBorder3 = new JLabel();
		lbBorder3.setBorder (Mborder.hiEtch ());
		lbBorder3.setBounds(31, 278, 463, 138);
		addcom(lbBorder3, 0);
		lbBorder4 = new JLabel();
		lbBorder4.setBorder (Mborder.hiEtch ());
		lbBorder4.setBounds(496, 279, 513, 137);
		addcom(lbBorder4, 0);
		lbBorder5 = new JLabel();
		lbBorder5.setBorder (Mborder.hiEtch ());
		lbBorder5.setBounds(31, 421, 976, 59);
		addcom(lbBorder5, 0);
		lbBorder6 = new JLabel();
		lbBorder6.setBorder (Mborder.hiEtch ());
		lbBorder6.setBounds(31, 487, 975, 169);
		addcom(lbBorder6, 0);
		
		// Each item begins with a one-letter code before the colon; getPersonValue and
		// checkMSField read only the first character as the stored sex code, so any new item must
		// keep that prefix.
		cbSex = new TComboBox();
		cbSex.addItem(M.stou("F:\u00cb\u00ad\u00d4\u00a7"));
		cbSex.addItem(M.stou("M:\u00aa\u00d2\u00c2"));
		cbSex.setBounds(298, 290, 106, 32);
		addcom(cbSex, 0);
		// Left empty here and filled by loadPolicyStatus, which the constructor calls after
		// panel_0 has created it.
		cbPolicyStatus1 = new TComboBox();
		cbPolicyStatus1.setBounds(605, 332, 196, 32);
		addcom(cbPolicyStatus1, 0);
		// This fixed item sits before the entries that loadPolicyStatus appends, so it is the
		// first choice in the list.
		cbPolicyStatus2 = new TComboBox();
		cbPolicyStatus2.addItem(M.stou("\u00c7\u00e8\u00d2\u00a7"));
		cbPolicyStatus2.setBounds(603, 374, 198, 32);
		addcom(cbPolicyStatus2, 0);
		// As with cbSex, only the first character of the selected item is compared with msrec and
		// sent on save, so the "N"/"M" and "N"/"S"/"A"/"B" prefixes are the stored codes.
		cbMedical = new TComboBox();
		cbMedical.addItem(M.stou("N : Non Medical"));
		cbMedical.addItem(M.stou("M : Medical"));
		cbMedical.setBounds(356, 430, 134, 32);
		addcom(cbMedical, 0);
		cbClass = new TComboBox();
		cbClass.addItem(M.stou("N : Standard"));
		cbClass.addItem(M.stou("S : SubStadard"));
		cbClass.addItem(M.stou("A : Non Medical  & APS"));
		cbClass.addItem(M.stou("B : Medical & APS"));
		cbClass.setBounds(605, 429, 193, 32);
		addcom(cbClass, 0);
		
		lbSum = new JLabel(M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5"));
		lbSum.setBounds(46, 374, 85, 33);
		addcom(lbSum, 0);
		nfSum = new Nfield(0);
		nfSum.setBounds(134, 374, 85, 32);
		addcom(nfSum, 0);
		lbPremium = new JLabel(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5"));
		lbPremium.setBounds(280, 374, 99, 35);
		addcom(lbPremium, 0);
		nfPremium = new Nfield(0);
		nfPremium.setBounds(379, 374, 102, 32);
		addcom(nfPremium, 0);
		
		myPayPeriod = new MYfield(true);
		myPayPeriod.setBounds(145, 499, 70, 32);
		addcom(myPayPeriod, 0);
		
		// -- Invalid Field --//
		String [] ss1 = {M.stou("\u00c3\u00cb\u00d1\u00ca\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4"), M.stou("\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4")};
		boolean [] zs1 = {false, false};
		Object [] os1 = {"", ""};
		mtbInvalid = new Mtable (ss1);
		mtbInvalid.setCellEditor (0,new Tfield ());
		mtbInvalid.setCellEditor (1,new Tfield ());
		mtbInvalid.setColumnWidth (0, 126);
		mtbInvalid.setColumnWidth (1, 828);
		mtbInvalid.setEditable(zs1);
		mtbInvalid.initRow(os1);
		mtbInvalid.setBounds(31, 11, 972, 155);
		addcom(mtbInvalid, 0);
		
		// -- ADDITION PAYTER
		lbReserveed = new JLabel(M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00ca\u00d3\u00c3\u00cd\u00a7"));
		lbReserveed.setBounds(684, 498, 146, 33);
		addcom(lbReserveed, 0);
		// Bound to msrec's printedReceipt by showMasterInfo; getMSFieldValue sends it without
		// comparing it to the record.
		nfRP = new Nfield(0);
		nfRP.setBounds(808, 498, 29, 32);
		addcom(nfRP, 0);
		
		btClearInvalid = new JButton(M.stou("Clear Invalid")); 
		btClearInvalid.setBounds(822, 430, 180, 36);
		addcom(btClearInvalid, 0);
		
		this.setBounds (121,25,1024,725);
	}
	Vector	vErrCode = new Vector();		
	/**
	 * Builds the panel first, because the toolbar, key prompt and combo boxes it creates are used
	 * by every later step; it then disables four toolbar buttons and the identity fields so that
	 * only the plan and person values can be changed. It fills the status lists and finally shows
	 * the dialog.
	 */
	MaintainMasterIND(Mframe mframe){
		super(mframe,true);
		setTitle ("Industrial Policy Maintainance");
		panel_0();
		
		tbar.setEnabled(false,78);
		tbar.setEnabled(false,85);
		tbar.setEnabled(false,68);
		tbar.setEnabled(false,67);
		// One-key prompt reused by every searchProcess call; its single slot takes the policy
		// number.
		kp = new KeyInput (1,this,"Search");
		key = new String [1];
		key[0] = M.stou("E080Policy number");
		kp.keyObject(0,key);
		kp.setLimit(0,0,8);
		kp.buildScreen ();
		
		// Policy number, name, ID, address, branch, sale ID and plan code stay read-only;
		// getMSFieldValue still compares tfPlanCode, but it can only differ from msrec if it is
		// set in code.
		tfPolicyNo.setEnabled(false);
		tfName.setEnabled(false);
		tfIDNo.setEnabled(false);
		tfAddress1.setEnabled(false);
		tfAddress2.setEnabled(false);
		tfBranch.setEnabled(false);
		tfSaleID.setEnabled(false);
		tfPlanCode.setEnabled(false);
		
		loadPolicyStatus();
		
		this.setVisible(true);
	}
			
	/**
	 * Adds each StatusPolicy.status row to cbPolicyStatus1 as "code:text", for example a row
	 * {"A","x"} becomes "A:x"; later code takes only charAt(0), so each code must be one
	 * character. The status2 strings are appended to cbPolicyStatus2 after its fixed first item.
	 */
	public void loadPolicyStatus() {
		String[][] status = StatusPolicy.status;
		for (int i = 0; i < status.length; ++i) {
			cbPolicyStatus1.addItem(status[i][0] + ":" + status[i][1]);
		}
		String[] ss = StatusPolicy.status2();
		for (int i = 0; i < ss.length; i++) {
			cbPolicyStatus2.addItem(ss[i]);
		}
	}
	/**
	 * Clears the invalid entries for the shown policy on the server: after the user confirms (a
	 * Msg answer of 2 aborts), it sends type "I", the policy number and the user ID to
	 * ClearMasterInvalid. Both failure and success end as a message from the catch block;
	 * mtbInvalid is not redrawn here, so the table keeps its rows until the next search.
	 */
	public void doButton(Object obj){
		try{
			if (Msg.msg(this, M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00a1\u00d2\u00c3\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 Invalid \u00e2\u00b4\u00c2\u00a4\u00d8\u00b3 ") + MaintainPolicy.pass.getUserName(), 101, 3) == 2)
				return;
			Result rt = PublicRte.getResult ("blmaster",
					"rte.ForwardRequest", new Object [] {
						"searchmaster",
						"rte.search.master.log.ClearMasterInvalid",
						new Object [] {"I",
																tfPolicyNo.getText(),
																MaintainPolicy.pass.getUserID()}
					});
			// A nonzero status means the call failed and rt.value() carries the message text.
			if (rt.status() != 0) {
				throw new AppException ((String)rt.value());
			}
			// the success notice is shown through the exception handler below
			throw new AppException (M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 Invalid \u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2"));
			
		}catch(Exception e){ Msg.msg(this, e.getMessage(), 100, 0); }
	}
	
	/**
	 * Dispatches on the pressed button's mnemonic: 'F' searches and 'S' saves, and any other
	 * button does nothing. Each AppException or other exception from those paths ends here and is
	 * shown in a message box, so a failed check stops the save before anything is sent.
	 */
	public void doToolBar(Object obj){
		try{
			
			JButton b = (JButton)obj;
			int whichOne=0;
			switch((char)b.getMnemonic()){
			case 'F': searchProcess(); break;
			case 'S': saveProcess(); break;
			default: break;
			}
			
		}catch(Exception e){ Msg.msg(this, e.getMessage(), 103, 0); }
	}
	/**
	 * Clears the key slot, shows the prompt and reads the entered value. A currkey of -1 (the
	 * prompt was cancelled) or an empty key ends the search with an AppException, before any
	 * server call. Otherwise SearchMasterForMaintain receives type "I" and the key.
	 */
	public void searchProcess() throws AppException {
		String [] key = new String [1];
		kp.setValue(0, new String [] {""});
		kp.showme();
		key = kp.keybuffer ();
		if (kp.currkey () == -1)
			throw new AppException (M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3"));
		if (key[0].length () == 0)
			throw new AppException (M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9"));

		Result rt = PublicRte.getResult ("blmaster",
				"rte.ForwardRequest",
				new Object [] {
					"searchmaster",
					"rte.search.master.SearchMasterForMaintain",
					new Object [] {"I", key[0]}
				});
		if (rt.status () != 0) {
			throw new AppException ((String)rt.value ());
		}

		// The result Vector is read by position in showMasterInfo: element 0 is a Vector[] of
		// detail groups, element 1 the invalid-entry byte arrays and element 2 the previous sale
		// ID string.
		Vector	Veresult = (Vector)rt.value();
		System.out.println("Veresult--size:" + Veresult.size());

		showMasterInfo(Veresult);
	}
				
	/**
	 * Re-enables the six fields that disableErrorField can switch off, so a new policy starts with
	 * them all editable. It then decodes each byte array by copying an empty layout record and
	 * calling putBytes. detail[0] must hold master, person, name and address in that order, and
	 * detail[1].elementAt(0) must hold the rider list.
	 */
	public void showMasterInfo(Vector vc) {
		Rmasterinvalid rminv;
		Vector masterrec;
		String aa[];

		nfPremium.setEnabled(true);
		nfInsuredAge.setEnabled (true);
		dfEffectiveDate.setEnabled(true);
		dfBirthDate.setEnabled(true);
		cbSex.setEnabled(true);
		nfSum.setEnabled (true);

		Vector[] detail = (Vector[])vc.elementAt(0);
		Vector vMasterInvalid = (Vector)vc.elementAt(1);

		/* process master invalid */
		/* ---------------------- */
		rminv = new Rmasterinvalid ();
		// Old rows, including the seed row from panel_0, are removed first so that rows from a
		// previous policy never mix with the new ones.
		deleteMtbRow (mtbInvalid);
		for (int i = 0; i < vMasterInvalid.size (); i++) {
			Record r = rminv.copy ();
			r.putBytes ((byte [])vMasterInvalid.elementAt (i));
			// The second column joins the InvalidInfo description for the code with "->" and the
			// record's own detail text.
			mtbInvalid.appendRow (new String [] {
				r.get("errorCode"),
				InvalidInfo.invalidDescription (r.get("errorCode")) + "->" + r.get("detail")
			});
		}

		/* process master */
		/* -------------- */
		String prevSaleID = (String)vc.elementAt(2);
		masterrec = detail[0];
		// msrec and the other records are replaced, not updated, so any values written by
		// updateMrec for the previous policy are dropped here.
		msrec = new Rindmast ().copy ();
		msrec.putBytes ((byte[])masterrec.elementAt (0));

		personrec = (new Rperson ()).copy ();
		personrec.putBytes ((byte[])masterrec.elementAt (1));

		nmrec = (new Rname ()).copy ();
		nmrec.putBytes ((byte[])masterrec.elementAt (2));

		addrec = (new Raddress ()).copy ();
		addrec.putBytes ((byte[])masterrec.elementAt (3));
		//----- Start Show Master Record  -------//
		tfPolicyNo.setText(msrec.get("policyNo"));
		// The title abbreviation is joined straight to the first name with no space, and a single
		// space separates the first and last names.
		tfName.setText(Prename.getAbb(nmrec.get("preName")) +
					 nmrec.get("firstName")+ " " + nmrec.get("lastName"));
		tfIDNo.setText(personrec.get("referenceID"));
		// format2LineAddress returns at least two strings; index 0 fills the first address field
		// and index 1 the second.
		aa = AddressFnc.format2LineAddress(addrec.get("address"),
											addrec.get("tumbon"),addrec.get("zipCode"));
		tfAddress1.setText(aa[0]);
		tfAddress2.setText(aa[1]);
		tfPlanCode.setText(msrec.get("planCode"));
		nfInsuredAge.setText(msrec.get("insuredAge"));
		dfBirthDate.setText(personrec.get("birthDate"));
		dfEffectiveDate.setText(msrec.get("effectiveDate"));
		SCR.setSelectedItem(cbSex, personrec.get("sex"));
		nfSum.setText(msrec.get("sum"));
		nfPremium.setText(msrec.get("lifePremium"));
		tfBranch.setText(msrec.get("branch"));
		// The sale ID shown comes from element 2 of the search result, not from msrec.
		tfSaleID.setText(prevSaleID);
		nfRP.setText(msrec.get("printedReceipt"));
		// END OF MASTER BASE 
		// ----- Start Show Other Information
		SCR.setSelectedItem(cbPolicyStatus1, msrec.get("policyStatus1") );
		dfPolicyStatusDate1.setText(msrec.get("policyStatusDate1"));
		SCR.setSelectedItem(cbPolicyStatus2, msrec.get("policyStatus2"));
		dfPolicyStatusDate2.setText(msrec.get("policyStatusDate2"));
		// Only a leading 'Y' ticks the box and any other first character clears it; an empty flag
		// string would throw at charAt(0).
		if( msrec.get("hivFlag").charAt(0) == 'Y') {
			chkHIV.setSelected(true);
		} else {
			chkHIV.setSelected(false);
		}
		if( msrec.get("lapseFlag").charAt(0) == 'Y') {
			chkLapseFlag.setSelected(true);
		} else {
			chkLapseFlag.setSelected(false);
		}
		SCR.setSelectedItem(cbMedical, msrec.get("medical"));
		SCR.setSelectedItem(cbClass, msrec.get("class"));
		myPayPeriod.setText(msrec.get("payPeriod"));
		dfPayDate.setText(msrec.get("payDate"));
		tfRpNo.setText(msrec.get("rpNo"));

		/* process rider */
		/* ------------- */
		deleteMtbRow (mtbRider);
		// Each rider byte array is decoded with the Rindrider layout into one table row, in the
		// same six-column order as the headers set in panel_0.
		Vector ridervc = (Vector)detail[1].elementAt (0);
		Rindrider rindrider = new Rindrider ();
		for (int i = 0; i < ridervc.size (); i++) {
			Record r = rindrider.copy ();
			r.putBytes ((byte [])ridervc.elementAt (i));
			mtbRider.appendRow (new String [] {
				r.get ("riderType"),
				r.get ("riderSum"),
				r.get ("riderPremium"),
				r.get ("riderStatus"),
				r.get ("riderStatusDate"),
				r.get ("effectiveDate")
			});
		}

		System.out.println("End of ShowMasterInfo");
	}		

	/**
	 * Removes row 0 once for each row counted at the start; the rows shift up after each delete,
	 * so taking the count first is what empties the table. With three rows, deleteRow(0) runs
	 * three times.
	 */
	public void deleteMtbRow (Mtable mtb) {
		int sz = mtb.getRowCount ();
		if (sz > 0) {
			for (int i = 0; i < sz; i++) {
				mtb.deleteRow (0);
			}
		}
	}

	/**
	 * Lists the master and person changes first. If both lists are empty, it only shows a message.
	 * Otherwise checkMSField runs, and its AppException aborts the save. The warnings go to
	 * DlgMSErrorMsg, and the final Msg answer must be 1. Only then is one ProcessLogForMaintain
	 * call made, and the records are updated only after it succeeds.
	 */
	public void saveProcess () throws Exception {
		System.out.println("saveProcess....Start...before getMSFieldValue");
		Vector fieldValue = getMSFieldValue ();
		Vector personField = getPersonValue ();
		System.out.println("fieldValue...." + fieldValue.size() + " " + personField.size());
		if (fieldValue.size () != 0 || personField.size () != 0) {
			Vector vErrMsg;

			vErrMsg = checkMSField ();
			// The dialog is built in the left operand, so it is created even when the warning list
			// is empty; with an empty list the save goes on whatever getEndOK returns.
			if ((new DlgMSErrorMsg(this,vErrMsg)).getEndOK () || vErrMsg.size () == 0) {
				if (Msg.msg(this,M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5(YES/NO)"), 101, 3) == 1) {
					Vector vecInvalid = new Vector ();
					Vector vecMupd = new Vector ();
					// The master update is positional: target name, key {"I", policy, policy,
					// "C"}, "U", the changed fields, user ID and "V". When nothing in the master
					// changed, an empty vector is sent instead.
					if (fieldValue.size () > 0) {
						vecMupd.addElement ("indmast@mstpolicy");
						vecMupd.addElement (new String[] {"I", tfPolicyNo.getText(), tfPolicyNo.getText(), "C"});
						vecMupd.addElement ("U");
						vecMupd.addElement (fieldValue);
						vecMupd.addElement (MaintainPolicy.pass.getUserID ());
						vecMupd.addElement ("V");
					}
					Vector vecRupd = new Vector ();
					if (personField.size () > 0) {
						vecRupd.addElement ("person@mstperson");
						// The person update has the same layout, but the third key part is the
						// personID from the loaded person record.
						vecRupd.addElement (new String[] {"I", tfPolicyNo.getText(), personrec.get("personID"), "C"});
						vecRupd.addElement ("U");
						vecRupd.addElement (personField);
						vecRupd.addElement (MaintainPolicy.pass.getUserID ());
						vecRupd.addElement ("V");
					}
					System.out.println("saveProcess....after vErrMsg");
					// The argument order is type, policy, master update, an empty invalid vector,
					// another empty vector, person update and the warning list from checkMSField.
					Result rt = PublicRte.getResult ("blmaster",
							"rte.ForwardRequest", new Object [] {
									"searchmaster",
									"rte.search.master.log.ProcessLogForMaintain",
									new Object [] {
										"I",
										tfPolicyNo.getText (),
										vecMupd,
										vecInvalid,
										new Vector (),
										vecRupd,
										vErrMsg
									}
							});

					if (rt.status() != 0) {
						throw new Exception ((String)rt.value ());
					}
					// Runs only after a zero status, so a failed call leaves msrec and personrec
					// unchanged and the same differences are found again on the next attempt.
					updateMrec (fieldValue, personField);
					Msg.msg(this,M.stou("\u00bb\u00c3\u00d1\u00ba\u00bb\u00c3\u00d8\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"), 100, 0);
				}
			}
		} else {
			Msg.msg(this,M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b4\u00e6 \u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7"), 100, 0);
			return;
		}
		System.out.println("saveProcess....END ");
	}

	/**
	 * Each element is a {fieldName, value} pair, as built by getMSFieldValue and getPersonValue,
	 * and is written into the matching record so later comparisons use the saved values.
	 */
	public void updateMrec (Vector fieldValue, Vector personField) {
		String[] element;
		for (int i = 0; i < fieldValue.size (); i++) {
			element = (String[])fieldValue.elementAt (i);
			msrec.set (element[0], element[1]);
		}
		for (int i = 0; i < personField.size (); i++) {
			element = (String[])personField.elementAt (i);
			personrec.set (element[0], element[1]);
		}
	}
	
	/**
	 * Each string carries a two-character numeric code and a flag in its third character. When
	 * that flag is anything but 'N', the field mapped to the code (6, 7, 1, 5, 3 or 13) is
	 * disabled and other codes are ignored. For example "07Y" disables nfSum but "07N" leaves it
	 * enabled. A string shorter than three characters throws.
	 */
	public void disableErrorField(Vector Verror) {
		String stError;
		for (int i=0;i<Verror.size();i++) {
			stError = (String) Verror.elementAt(i);
			if (stError.substring (2,3).charAt (0) != 'N') {
				switch (M.ctoi (stError.substring (0,2))) {
					case 6: dfBirthDate.setEnabled(false); break;
					case 7: nfSum.setEnabled(false); break;
					case 1: nfPremium.setEnabled(false); break;
					case 5: cbSex.setEnabled(false); break;
					case 3: nfInsuredAge.setEnabled(false); break;
					case 13: dfEffectiveDate.setEnabled(false); break;
					default: break;
				}
			}
		}
	}

	/**
	 * Returns {fieldName, value} pairs for the person fields that differ from personrec. Sex is
	 * compared by first character only and sent as one letter; the birth date is compared as the
	 * exact field text.
	 */
	public Vector getPersonValue () {
		Vector field = new Vector ();
		String gg = (String)cbSex.getSelectedItem ();
		if (gg.charAt (0) != personrec.get("sex").charAt (0)) {
			field.addElement (new String[] {"sex", gg.substring(0, 1)});
		}
		// Birth //
		if (dfBirthDate.getText().compareTo(personrec.get("birthDate")) != 0) {
			field.addElement (new String[] {"birthDate", dfBirthDate.getText()});
		}
		return field;
	}
	/**
	 * Returns warnings as {code, value} pairs and throws AppException for hard failures. The
	 * insured age is recomputed only if the effective date, birth date or age differs from the
	 * records. A mismatch between the typed age and that age gives code 38, 39 or 03. If premium,
	 * age, sex or sum changed, the plan's sum table checks the sum, and a mismatch gives code 07.
	 * The last payment must match the pay period.
	 */
	public Vector checkMSField() throws Exception{
		System.out.println("CheckMS...... Start");
		String 	calculateAge ="00";
		String 	hlDate = "0";

		Vector 	Verror = new Vector ();
		// The plan is looked up by the stored planCode, not by tfPlanCode, so the sum check always
		// uses the loaded plan.
		TLPlan 	tl 	   = PlanSpec.getPlan (msrec.get("planCode"));
		String 	sex,policyStatus1,policyStatus2,premium,sum,insuredAge;
		// Check 	EffectiveDate, Age, Sex, BirthDate
		if (dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate")) == 0
						&& dfBirthDate.getText().compareTo(personrec.get("birthDate")) == 0
						&& nfInsuredAge.getText().compareTo(msrec.get("insuredAge")) == 0) {
			insuredAge = nfInsuredAge.getText();
		} else {
			if(!M.itis(dfEffectiveDate.getText(),'0') && ! M.dateok(dfEffectiveDate.getText()))
				throw new AppException(M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if(!M.itis(dfBirthDate.getText(),'0') && ! M.dateok(dfBirthDate.getText()))
				throw new AppException(M.stou("\u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b4 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			// Reached only after both dates pass the check above, or are left as all zeros, which
			// skips it; Insure.getAge then works from the screen dates rather than the stored
			// ones.
			insuredAge = Insure.getAge(dfBirthDate.getText(),dfEffectiveDate.getText());
		}
		// Check Age Field
		if(M.cmps(nfInsuredAge.getText(), insuredAge) != 0){
			if (dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate")) != 0) {
				Verror.addElement(new String[] { "38", insuredAge});
			} else if (dfBirthDate.getText().compareTo(personrec.get("birthDate")) != 0) {
				Verror.addElement(new String[] { "39", insuredAge});
			} else {
				Verror.addElement(new String[] { "03", insuredAge});
			}
		}
		//Check Premimum,Sex,Sum Field
		if (M.cmps(insuredAge, msrec.get("insuredAge")) == 0) {
			premium = msrec.get("lifePremium");
		} else {
			premium = nfPremium.getText();	
		}
		sex = ((String)cbSex.getSelectedItem()).substring(0, 1);
		if(M.cmps(nfPremium.getText(),premium)!=0
				|| M.cmps(insuredAge, msrec.get("insuredAge")) != 0
				|| sex.charAt(0) != personrec.get("sex").charAt(0)
				|| M.cmps(nfSum.getText(), msrec.get("sum")) != 0) {
			// tl.sum receives the sex letter, the computed age and the typed premium after
			// M.setlen(...,4); a null result means the table has no entry for that combination and
			// the save stops.
			sum = tl.sum(sex,insuredAge,M.setlen(nfPremium.getText(),4));
			if (sum == null)
				throw new AppException(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cb\u00d2\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
			if (M.cmps(nfSum.getText(), sum) != 0) {
				Verror.addElement(new String[]{"07",
	          M.edits(sum) + M.stou(" (\u00cd\u00d2\u00c2\u00d8=" + insuredAge +	" \u00e0\u00ba\u00d5\u00e9\u00c2=" + M.edits(nfPremium.getText()) + "\u00e0\u00be\u00c8=" + sex + " )")});
			}
		}
		// Policy Status1, Status2
		
		policyStatus1 = ((String)cbPolicyStatus1.getSelectedItem()).substring(0,1);
		policyStatus2 = ((String)cbPolicyStatus2.getSelectedItem()).substring(0,1);
		System.out.println("Status2 ..." + "A" + policyStatus2 + "A");

		//Check LastInstallment && Print Receipt Number And PayDate
		Result rt = PublicRte.getResult("blbranch", "rte.bl.receipt.LastPayment",new String[]{"I",tfPolicyNo.getText()} );
		if(rt.status()!=0) throw new AppException ((String)rt.value());
		String[] can = (String[])rt.value();
		
		if(myPayPeriod.getText().compareTo(can[0])!=0)
			throw new AppException(M.stou("\u00a7\u00c7\u00b4\u00ca\u00d8\u00b4\u00b7\u00e9\u00d2\u00c2\u00a2\u00cd\u00a7\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8 \u00a4\u00d7\u00cd = ") + DateInfo.formatDate(6,can[0]));
		tfRpNo.setText(can[1]);
		dfPayDate.setText(can[2]);
		System.out.println("CheckMS...... End");
		return Verror;
	}
	/**
	 * Lists {fieldName, value} pairs only for master fields whose screen value differs from msrec.
	 * The plan code is compared after trimming both sides. For the status, flag, medical and class
	 * fields only the first character is compared and sent. The pay fields and printedReceipt are
	 * added by their own rules below, so the list can be non-empty even when nothing was edited.
	 */
	public Vector getMSFieldValue() {
		Vector fieldValue = new Vector ();
		String s;
		if (tfPlanCode.getText().trim().compareTo(msrec.get("planCode").trim ()) != 0) {
			fieldValue.addElement(new String[]{"planCode", tfPlanCode.getText()});
		}
		if(dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate"))!=0) {
			fieldValue.addElement(new String[] {"effectiveDate", dfEffectiveDate.getText() });
		}
		if(M.cmps(nfInsuredAge.getText(),msrec.get("insuredAge"))!=0){
			fieldValue.addElement(new String[] {"insuredAge", nfInsuredAge.getText() });
		}
		if(M.cmps(nfPremium.getText(),msrec.get("lifePremium"))!=0){
			fieldValue.addElement(new String[] {"lifePremium", nfPremium.getText() });
		}
		String stat = (String)cbPolicyStatus1.getSelectedItem();
		if(stat.charAt(0)!=msrec.get("policyStatus1").charAt(0)){
			fieldValue.addElement(new String[] {"policyStatus1", stat.substring(0, 1)});
		}
		if(dfPolicyStatusDate1.getText().compareTo(msrec.get("policyStatusDate1"))!=0){
			fieldValue.addElement(new String[] {"policyStatusDate1",dfPolicyStatusDate1.getText()});
		}
		stat = (String)cbPolicyStatus2.getSelectedItem();
		if(stat.charAt(0)!=msrec.get("policyStatus2").charAt(0)){
			fieldValue.addElement(new String[] {"policyStatus2", stat.substring(0, 1)});
		}
		if(dfPolicyStatusDate2.getText().compareTo(msrec.get("policyStatusDate2"))!=0){
			fieldValue.addElement(new String[] {"policyStatusDate2",dfPolicyStatusDate2.getText()});
		}
		s = chkHIV.isSelected() ? "Y" : "N";
		if (s.charAt(0) != msrec.get("hivFlag").charAt(0)) {
			fieldValue.addElement (new String[] {"hivFlag", s});
		}
		s = chkLapseFlag.isSelected() ? "Y" : "N";
		if (s.charAt(0) != msrec.get("lapseFlag").charAt(0)) {
			fieldValue.addElement (new String[] {"lapseFlag", s});
		}
		stat = (String)cbMedical.getSelectedItem();
		if(stat.charAt(0)!=msrec.get("medical").charAt(0)){
			fieldValue.addElement(new String[] {"medical", stat.substring(0, 1)});
		}
		stat = (String)cbClass.getSelectedItem();
		if(stat.charAt(0)!=msrec.get("class").charAt(0)){
			fieldValue.addElement(new String[] {"class", stat.substring(0,1)});
		}
		// Pay period, pay date and receipt number are sent unconditionally, but only for the one
		// user ID of the setting master.payUser, whether or not they changed.
		if ( MaintainPolicy.pass.getUserID().compareTo(System.getProperty("master.payUser", "1234567")) ==0){
			fieldValue.addElement(new String[] {"payPeriod", myPayPeriod.getText()});
			fieldValue.addElement(new String[] {"payDate", dfPayDate.getText()});
			fieldValue.addElement(new String[] {"rpNo", tfRpNo.getText()});
		}
		// The sum is compared through M.cmps, like age and premium, rather than by exact text.
		if(M.cmps(nfSum.getText(),msrec.get("sum")) != 0){
			fieldValue.addElement(new String[] {"sum", nfSum.getText()});
		}
		// printedReceipt is added whenever M.itis(...,'0') is false, with no comparison against
		// msrec, and is sent through M.setlen(...,2).
		if(!M.itis(nfRP.getText(),'0')){
			fieldValue.addElement(new String[] { "printedReceipt" , M.setlen(nfRP.getText(),2)});
		}
		return fieldValue;
	}
}
