/*
 * Runs a modal maintenance screen for one policy's master data: it loads the records, lets the
 * user edit them, then checks and saves the changes. The search toolbar button prompts for a
 * policy number, fetches the records remotely and fills the screen through showMasterInfo. That
 * step also keeps the loaded master, person, rider and extra-premium data in fields. The save
 * button compares the screen against those kept copies, builds the changed field lists and record
 * buffers, and recalculates ages and premiums in checkMSField. It then shows the resulting error
 * list, asks for confirmation and sends everything in one remote request. A search must succeed
 * before a save, because the kept records are assigned only while showing a found policy.
 */
package master.master;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import layout.master.Raddress;
import layout.master.Rextrapremium;
import layout.master.Rmasterinvalid;
import layout.master.Rname;
import layout.master.Rordmast;
import layout.master.Rperson;
import layout.master.Rrider;
import layout.master.Rwhlmast;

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
import utility.branch.SMFunction;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.screen.KeyInput;
import utility.screen.SCR;
import utility.support.AppException;
import utility.support.InvalidInfo;
import utility.support.StatusPolicy;

/**
 * Keeps the loaded policy as records and byte vectors between a search and a save, so each save
 * can report only what the user changed since the last load or save.
 */
class MaintainMasterORD extends Mdialog {


	Tfield tfPolicyNo;
	JLabel	      lbPolicyNo;
	JLabel	      lbName;
	Tfield	      tfName;
	JLabel	      lbID;
	Tfield	      tfIDNo;
	JLabel	      lbAddress;
	Tfield	      tfAddress1;
	Tfield	      tfAddress2;
	JLabel	      lbBorder1;
	JLabel	      lbPlanCode;
	Tfield	      tfPlanCode;
	JLabel	      llEffectiveDate;
	JLabel	      lbPolicyStatus1;
	JLabel	      lbPolicyStatus2;
	JLabel	      lbPolicyStatusDate1;
	JLabel	      lbPoilcyStatusDate2;
	JLabel	      lbInsuredAge;
	Dfield	      dfEffectiveDate;
	Dfield	      dfPolicyStatusDate1;
	Dfield	      dfPolicyStatusDate2;
	Nfield	      nfInsuredAge;
	JLabel	      lbSex;
	JLabel	      lbBirthDate;
	Dfield	      dfBirthDate;
	JLabel	      lbSaleID;
	Tfield	      tfSaleID;
	JLabel	      lbOccupationType;
	JLabel	      lbMedical;
	/**
	 * Grid of the base cover and its riders: row 0 is always the base cover built from the master
	 * record, and rows 1 onward are riders in stored order. Its 13 columns are type, sum, premium,
	 * status, status date, effective date, extra premium, start year, number of years, start date,
	 * emRate, epFromEM and epUnderwrt.
	 */
	Mtable	      mtbRider;
	JLabel	      lbPayPeriod;
	JLabel	      lbRpNo;
	Tfield	      tfRpNo;
	JLabel	      lbPayDate;
	Dfield	      dfPayDate;
	JLabel	      lbBorder2;
	JCheckBox     chkHIV;
	JCheckBox     chkLapseFlag;
	JLabel	      lbBranch;
	Tfield	      tfBranch;
	JLabel	      lbMode;
	JLabel	      lbClass;
	JLabel	lbBorder3;
	JLabel	      lbBorder4;
	JLabel	      lbBorder5;
	JLabel	      lbPlanPA;
	/**
	 * Holds the master record's planPA code; getMSFieldValue may overwrite it with "0" before
	 * comparing.
	 */
	Tfield	isPlanPA;

	TComboBox     cbSex;
	TComboBox     cbOccupationType;
	TComboBox     cbMode;
	TComboBox     cbPolicyStatus1;
	TComboBox     cbPolicyStatus2;
	TComboBox     cbMedical;
	TComboBox     cbClass;
	/**
	 * Shows the pay period with its two halves swapped relative to storage: a stored "1234" is
	 * displayed as "3412", and the same swap converts it back on save.
	 */
	MYfield myPayPeriod;
	JButton	      btNormalPremium;
	JButton	      btExtraPremium;
	/**
	 * Read-only list of the invalid entries returned with a search, one row per error code with
	 * its description and detail.
	 */
	Mtable		mtbMasterInvalid;
	JLabel	      lbDue;
	Dfield	      dfDueDate;
	JLabel	      lbTotol;
	Nfield	      nfTotal;
	JButton btClearInvalid;
	Mbar	tbar;


	/**
	 * Creates the toolbar and every component with fixed bounds. It must run before the
	 * constructor's later steps, because those replace several rider-table editors and configure
	 * the toolbar created here.
	 */
	void panel_0() {
		tbar = setToolBar(); tbar.searchButton();
        tbar.updateButton();


	//-----------  initialize component Declaration Area ---------------------//


	tfPolicyNo = new Tfield();
	tfPolicyNo.setBounds(121, 150, 104, 32);
	addcom(tfPolicyNo,0);
	lbPolicyNo = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"));
	lbPolicyNo.setBounds(31, 150, 91, 31);
	addcom(lbPolicyNo,0);
	lbName = new JLabel(M.stou("\u00aa\u00d7\u00e8\u00cd-\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5"));
	lbName.setBounds(250, 150, 80, 32);
	addcom(lbName,0);
	tfName = new Tfield();
	tfName.setBounds(329, 150, 208, 32);
	addcom(tfName,0);
	lbID = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9"));
	lbID.setBounds(566, 150, 169, 35);
	addcom(lbID,0);
	tfIDNo = new Tfield();
	tfIDNo.setBounds(794, 150, 145, 32);
	addcom(tfIDNo,0);
	lbAddress = new JLabel(M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8"));
	lbAddress.setBounds(86, 185, 33, 37);
	addcom(lbAddress,0);
	tfAddress1 = new Tfield();
	tfAddress1.setBounds(121, 185, 417, 32);
	addcom(tfAddress1,0);
	tfAddress2 = new Tfield();
	tfAddress2.setBounds(546, 185, 395, 32);
	addcom(tfAddress2,0);
	lbBorder1 = new JLabel();
	lbBorder1.setBorder(Mborder.hiEtch());
	lbBorder1.setBounds(11, 136, 985, 85);
	addcom(lbBorder1,0);
	lbPlanCode = new JLabel(M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
	lbPlanCode.setBounds(67, 235, 80, 34);
	addcom(lbPlanCode,0);
	tfPlanCode = new Tfield();
	tfPlanCode.setBounds(148, 235, 80, 32);
	addcom(tfPlanCode,0);
	llEffectiveDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2"));
	llEffectiveDate.setBounds(190, 275, 80, 34);
	addcom(llEffectiveDate,0);
	lbPolicyStatus1 = new JLabel(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec 1"));
	lbPolicyStatus1.setBounds(495, 275, 107, 31);
	addcom(lbPolicyStatus1,0);
	lbPolicyStatus2 = new JLabel(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec 2"));
	lbPolicyStatus2.setBounds(496, 315, 104, 30);
	addcom(lbPolicyStatus2,0);
	lbPolicyStatusDate1 = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0 1"));
	lbPolicyStatusDate1.setBounds(780, 275, 80, 34);
	addcom(lbPolicyStatusDate1,0);
	lbPoilcyStatusDate2 = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0 2"));
	lbPoilcyStatusDate2.setBounds(771, 315, 80, 34);
	addcom(lbPoilcyStatusDate2,0);
	lbInsuredAge = new JLabel(M.stou("\u00cd\u00d2\u00c2\u00d8"));
	lbInsuredAge.setBounds(390, 275, 36, 31);
	addcom(lbInsuredAge,0);
	dfEffectiveDate = new Dfield(true);
	dfEffectiveDate.setBounds(270, 275, 102, 32);
	addcom(dfEffectiveDate,0);
	dfPolicyStatusDate1 = new Dfield(true);
	dfPolicyStatusDate1.setBounds(861, 275, 116, 32);
	addcom(dfPolicyStatusDate1,0);
	dfPolicyStatusDate2 = new Dfield(true);
	dfPolicyStatusDate2.setBounds(861, 315, 116, 29);
	addcom(dfPolicyStatusDate2,0);
	nfInsuredAge = new Nfield(0);
	nfInsuredAge.setBounds(431, 275, 47, 32);
	addcom(nfInsuredAge,0);
	lbSex = new JLabel(M.stou("\u00e0\u00be\u00c8"));
	lbSex.setBounds(32, 315, 28, 35);
	addcom(lbSex,0);
	lbBirthDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b4"));
	lbBirthDate.setBounds(20, 275, 42, 32);
	addcom(lbBirthDate,0);
	dfBirthDate = new Dfield(true);
	dfBirthDate.setBounds(62, 275, 105, 32);
	addcom(dfBirthDate,0);
	lbSaleID = new JLabel(M.stou("\u00c3\u00cb\u00d1\u00ca\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));
	lbSaleID.setBounds(772, 235, 80, 34);
	addcom(lbSaleID,0);
	tfSaleID = new Tfield();
	tfSaleID.setBounds(861, 235, 116, 32);
	addcom(tfSaleID,0);
	lbOccupationType = new JLabel(M.stou("\u00cd\u00d2\u00aa\u00d5\u00be"));
	lbOccupationType.setBounds(150, 315, 42, 32);
	addcom(lbOccupationType,0);
	lbMedical = new JLabel(M.stou("\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"));
	lbMedical.setBounds(302, 367, 49, 31);
	addcom(lbMedical,0);
	// Column headers for the 13 rider-table columns; the column indexes are relied on by every
	// method that reads or writes mtbRider cells.
	String[]	RTINSUR_RIDERTYPE = {M.stou("\u00aa\u00d7\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),
		M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
		M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0"), M.stou("\u00b3.\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8"),
		M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00c1\u00d5\u00bc\u00c5"),
		M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00be\u00d4\u00e8\u00c1"),
		M.stou("\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00bb\u00d5\u00b7\u00d5\u00e8"),
		M.stou("\u00e0\u00bb\u00e7\u00b9\u00e0\u00c7\u00c5\u00d2"),
		M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00e0\u00c3\u00d4\u00e8\u00c1\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00be\u00d4\u00e8\u00c1"),
		M.stou("EM"), M.stou("EP/EM"), M.stou("EP/UNWRT")};
	// Every rider column is editable, including the base row, so sum and premium of the base cover
	// can be changed in row 0.
	boolean[] riderEditable = {true, true, true, true, true, true, true, true, true, true, true, true, true};
	// Default cell values for a new rider row: zero numbers, all-zero dates and "0.0" rates,
	// matching the defaults used when no extra premium exists.
	Object[] riderRow = {"",  "0", "0", "", "00000000", "00000000", "0", "0", "0", "00000000", "0.0", "0.0", "0.0"};
	mtbRider = new Mtable(RTINSUR_RIDERTYPE);
	// These editors are later replaced in the constructor for columns 1, 2, 6, 7, 8, 10, 11 and 12
	// by length-limited ones.
	mtbRider.setCellEditor(0, new Tfield());
	mtbRider.setCellEditor(1, new Nfield(0));
	mtbRider.setCellEditor(2, new Nfield(0));
	mtbRider.setCellEditor(3, new Tfield());
	mtbRider.setCellEditor(4, new Dfield(true));
	mtbRider.setCellEditor(5, new Dfield(true));
	mtbRider.setCellEditor(6, new Nfield(0));
	mtbRider.setCellEditor(7, new Nfield(0));
	mtbRider.setCellEditor(8, new Nfield(0));
	mtbRider.setCellEditor(9, new Dfield(true));
	mtbRider.setCellEditor(10, new Nfield(1));
	mtbRider.setCellEditor(11, new Nfield(1));
	mtbRider.setCellEditor(12, new Nfield(1));
	mtbRider.setColumnWidth(0,61);
	mtbRider.setColumnWidth(1,82);
	mtbRider.setColumnWidth(2,81);
	mtbRider.setColumnWidth(3,46);
	mtbRider.setColumnWidth(4,76);
	mtbRider.setColumnWidth(5,78);
	mtbRider.setColumnWidth(6,86);
	mtbRider.setColumnWidth(7,55);
	mtbRider.setColumnWidth(8,53);
	mtbRider.setColumnWidth(9,113);
	mtbRider.setColumnWidth(10,58);
	mtbRider.setColumnWidth(11,61);
	mtbRider.setColumnWidth(12,72);

	mtbRider.setEditable(riderEditable);
	mtbRider.initRow(riderRow);
	mtbRider.setBounds(31, 490, 940, 158);
	addcom(mtbRider,0);
	lbPayPeriod = new JLabel(M.stou("\u00a7\u00c7\u00b4\u00aa\u00d3\u00c3\u00d0"));
	lbPayPeriod.setBounds(227, 413, 64, 30);
	addcom(lbPayPeriod,0);
	lbRpNo = new JLabel(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"));
	lbRpNo.setBounds(551, 416, 76, 30);
	addcom(lbRpNo,0);
	tfRpNo = new Tfield();
	tfRpNo.setBounds(628, 415, 140, 32);
	addcom(tfRpNo,0);
	lbPayDate = new JLabel(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
	lbPayDate.setBounds(368, 415, 78, 29);
	addcom(lbPayDate,0);
	dfPayDate = new Dfield(true);
	dfPayDate.setBounds(447, 414, 94, 32);
	addcom(dfPayDate,0);
	lbBorder2 = new JLabel();
	lbBorder2.setBorder(Mborder.hiEtch());
	lbBorder2.setBounds(13, 408, 985, 255);
	addcom(lbBorder2,0);
	chkHIV = new JCheckBox(M.stou("\u00b5\u00c3\u00c7\u00a8 HIV"));
	chkHIV.setBounds(65, 367, 85, 32);
	addcom(chkHIV,0);
	chkLapseFlag = new JCheckBox(M.stou("\u00a2\u00d2\u00b4\u00bc\u00c5\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4"));
	chkLapseFlag.setBounds(169, 368, 126, 31);
	addcom(chkLapseFlag,0);
	lbBranch = new JLabel(M.stou("\u00ca\u00d2\u00a2\u00d2"));
	lbBranch.setBounds(548, 235, 45, 33);
	addcom(lbBranch,0);
	tfBranch = new Tfield();
	tfBranch.setBounds(607, 235, 37, 32);
	addcom(tfBranch,0);
	lbMode = new JLabel(M.stou("\u00c7\u00d4\u00b8\u00d5\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
	lbMode.setBounds(305, 315, 70, 33);
	addcom(lbMode,0);
	lbClass = new JLabel(M.stou("\u00e1\u00ba\u00ba\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
	lbClass.setBounds(492, 364, 115, 36);
	addcom(lbClass,0);
	lbBorder3 = new JLabel();
	lbBorder3.setBorder(Mborder.hiEtch());
	lbBorder3.setBounds(11, 221, 478, 133);
	addcom(lbBorder3,0);
	lbBorder4 = new JLabel();
	lbBorder4.setBorder(Mborder.hiEtch());
	lbBorder4.setBounds(491, 221, 505, 134);
	addcom(lbBorder4,0);
	lbBorder5 = new JLabel();
	lbBorder5.setBorder(Mborder.hiEtch());
	lbBorder5.setBounds(11, 360, 985, 47);
	addcom(lbBorder5,0);
	lbPlanPA = new JLabel(M.stou("\u00e1\u00bc\u00b9PA"));
	lbPlanPA.setBounds(259, 235, 65, 30);
	addcom(lbPlanPA,0);
	isPlanPA = new Tfield();
	isPlanPA.setBounds(325, 235, 65, 32);
	addcom(isPlanPA,0);
	cbSex = new TComboBox();
        cbSex.addItem(M.stou("F:\u00cb\u00ad\u00d4\u00a7")); cbSex.addItem(M.stou("M:\u00aa\u00d2\u00c2"));
	cbSex.setBounds(63, 315, 85, 32);
	addcom(cbSex,0);
	cbOccupationType = new TComboBox();
	cbOccupationType.addItem(M.stou("1:\u00e0\u00ca\u00d5\u00e8\u00c2\u00a7\u00b9\u00e9\u00cd\u00c2")); cbOccupationType.addItem(M.stou("2:\u00e0\u00ca\u00d5\u00e8\u00c2\u00a7\u00bb\u00d2\u00b9\u00a1\u00c5\u00d2\u00a7")); cbOccupationType.addItem(M.stou("3:\u00e0\u00ca\u00d5\u00e8\u00c2\u00a7\u00c1\u00d2\u00a1")); 
	cbOccupationType.setBounds(194, 315, 102, 32);
	addcom(cbOccupationType,0);
	cbMode = new TComboBox();
	cbMode.addItem(M.stou("0:\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9")); cbMode.addItem(M.stou("1:\u00c3\u00d2\u00c2\u00bb\u00d5")); cbMode.addItem(M.stou("2:\u00c3\u00d2\u00c2 6 \u00e0\u00b4\u00d7\u00cd\u00b9")); cbMode.addItem(M.stou("4:\u00c3\u00d2\u00c2 3 \u00e0\u00b4\u00d7\u00cd\u00b9"));
	cbMode.setBounds(379, 315, 101, 32);
	addcom(cbMode,0);
	cbPolicyStatus1 = new TComboBox();
	cbPolicyStatus1.setBounds(606, 275, 162, 32);
	addcom(cbPolicyStatus1,0);
	cbPolicyStatus2 = new TComboBox();
	cbPolicyStatus2.addItem(M.stou("    \u00c7\u00e8\u00d2\u00a7"));
	cbPolicyStatus2.setBounds(604, 315, 163, 32);
	addcom(cbPolicyStatus2,0);
	cbMedical = new TComboBox();
	cbMedical.addItem(M.stou("N:Non Medical")); cbMedical.addItem(M.stou("M:Medical"));
	cbMedical.setBounds(355, 366, 123, 32);
	addcom(cbMedical,0);
	cbClass = new TComboBox();
	cbClass.addItem(M.stou("N:Standard")); cbClass.addItem(M.stou("S:Substandard")); cbClass.addItem(M.stou("A:Non Medical & APS")); cbClass.addItem(M.stou("B:Medical & APS"));	
	cbClass.setBounds(604, 365, 163, 32);
	addcom(cbClass,0);
	myPayPeriod = new MYfield(false);
	myPayPeriod.setBounds(292, 413, 70, 32);
	addcom(myPayPeriod,0);
	btNormalPremium = new JButton(M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00bb\u00a1\u00b5\u00d4"));
	btNormalPremium.setBounds(31, 454, 425, 40);
	addcom(btNormalPremium,0);
	btExtraPremium = new JButton(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e0\u00be\u00d4\u00e8\u00c1\u00be\u00d4\u00e0\u00c8\u00c9"));
	btExtraPremium.setBounds(456, 454, 513, 40);
	addcom(btExtraPremium,0);
	String[]	gInvalidPane_0_masterinvalidColumn = {M.stou("\u00c3\u00cb\u00d1\u00ca\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4"),
		M.stou("\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4")};
	boolean[] gInvalidPane_0_masterinvalidEditable = {false, false};
	// Despite its name this array is passed to initRow, so it supplies the default values of a new
	// invalid-list row.
	Object[] gInvalidPane_0_masterinvalidColumnWidth = {"0", ""};
	mtbMasterInvalid = new Mtable(gInvalidPane_0_masterinvalidColumn);
	mtbMasterInvalid.setCellEditor(0, new Nfield(0));
	mtbMasterInvalid.setCellEditor(1, new Tfield());
	mtbMasterInvalid.setColumnWidth(0,93);
	mtbMasterInvalid.setColumnWidth(1,871);
	mtbMasterInvalid.setEditable(gInvalidPane_0_masterinvalidEditable);
	mtbMasterInvalid.initRow(gInvalidPane_0_masterinvalidColumnWidth);
	mtbMasterInvalid.setBounds(12, 5, 982, 130);
	addcom(mtbMasterInvalid,0);
	lbDue = new JLabel(M.stou("\u00aa\u00d3\u00c3\u00d0\u00a4\u00c3\u00d1\u00e9\u00a7\u00b5\u00e8\u00cd\u00e4\u00bb"));
	lbDue.setBounds(772, 415, 80, 33);
	addcom(lbDue,0);
	dfDueDate = new Dfield(true);
	dfDueDate.setBounds(860, 415, 110, 34);
	addcom(dfDueDate,0);
	lbTotol = new JLabel(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1"));
	lbTotol.setBounds(33, 412, 98, 33);
	addcom(lbTotol,0);
	nfTotal = new Nfield(0);
	nfTotal.setBounds(132, 411, 85, 32);
	addcom(nfTotal,0);
	btClearInvalid = new JButton(M.stou("Clear Invalid"));
	btClearInvalid.setBounds(781, 367, 205, 33);
	addcom(btClearInvalid,0);



	this.setBounds(113, 25, 1024, 725);


	}


	/**
	 * Raw rider record bytes as loaded or as last saved; getRiderValue compares table rows 1
	 * onward against these entries by position.
	 */
	Vector vriderRec = new Vector();
	/**
	 * Raw extra-premium record bytes as loaded or last saved, looked up by extra type in
	 * findExtraPremium.
	 */
	Vector vextrapmRec = new Vector();
	Vector vErrCode = new Vector();

	String policyType;
	/**
	 * Assigned only by showMasterInfo; the save path reads them to compare, copy and key the
	 * update, so a search must come first.
	 */
	Record msrec,nmrec,addrec,personrec;
	/**
	 * Change flags for riders and extra premiums, reset at the start of each save; for PA plans
	 * getMSFieldValue sets rdFieldValue itself.
	 */
	boolean rdFieldValue = false;
	boolean expmValue = false;
	
	/**
	 * Single-field prompt used by searchProcess to ask for the policy number.
	 */
	KeyInput kp;
	String[] key;
	/**
	 * The first character of policyType chooses the title here and, throughout the class, whether
	 * the ordinary-policy record layout and checks are used.
	 */
	MaintainMasterORD(Mframe mf,String policyType) {
		super(mf,true);
                if (policyType.charAt(0) == 'O')
			setTitle("Oridnary Policy Maintainance");
		else
			setTitle("Old Age Policy Maintainance");

		// panel_0 must run first because it creates mtbRider and tbar, which the following lines
		// configure.
		panel_0();
		// Replaces the default numeric editors with ones limited in length: nine digits for sum
		// and premium, eight for extra premium, two for start year and years, and four, six and
		// five for the three rate columns.
		Nfield NFFIELD1 = new Nfield(0);
		NFFIELD1.setLimit(9);
		mtbRider.setCellEditor(1,NFFIELD1);
		Nfield NFFIELD2 = new Nfield(0);
		NFFIELD2.setLimit(9);
		mtbRider.setCellEditor(2,NFFIELD2);
		Nfield NFFIELD3 = new Nfield(0);
		NFFIELD3.setLimit(8);
		mtbRider.setCellEditor(6,NFFIELD3);
		Nfield NFFIELD4 = new Nfield(0);
		NFFIELD4.setLimit(2);
		mtbRider.setCellEditor(7,NFFIELD4);
		Nfield NFFIELD5 = new Nfield(0);
		NFFIELD5.setLimit(2);
		mtbRider.setCellEditor(8,NFFIELD5);

		Nfield NFFIELD6 = new Nfield(1);
		NFFIELD6.setLimit(4);
		mtbRider.setCellEditor(10,NFFIELD6);
		Nfield NFFIELD7 = new Nfield(1);
		NFFIELD7.setLimit(6);
		mtbRider.setCellEditor(11,NFFIELD7);
		Nfield NFFIELD8 = new Nfield(1);
		NFFIELD8.setLimit(5);
		mtbRider.setCellEditor(12,NFFIELD8);

		this.policyType = policyType;

		// Turns off some toolbar buttons by their numeric identifiers, leaving search and update
		// as the actions this screen handles.
		tbar.setEnabled(false,78);
		tbar.setEnabled(false,85);
		tbar.setEnabled(false,68);
		tbar.setEnabled(false,67);
		// The prompt accepts up to eight characters for the policy number key.
		kp = new KeyInput(1,this,"Search");
		key = new String[1];
		key[0] = M.stou("E080Policy number");		
		kp.keyObject(0, key);
		kp.setLimit(0, 0, 8);

		kp.buildScreen();
		
		// Identity, branch, sale and plan fields are display-only; only the remaining fields take
		// edits that getMSFieldValue and getPersonValue compare.
		tfPolicyNo.setEnabled(false);
		tfName.setEnabled(false);
		tfIDNo.setEnabled(false);
		tfAddress1.setEnabled(false);
		tfAddress2.setEnabled(false);
		tfBranch.setEnabled(false);
		tfSaleID.setEnabled(false);
		tfPlanCode.setEnabled(false);
		// Fills both status lists last, so their items are ready before the dialog is shown.
		loadPolicyStatus();
		setVisible(true);

		
	}
	/**
	 * Builds the status lists from StatusPolicy. Items in the first list have the form
	 * "code:description", and elsewhere only the first character is compared with the stored
	 * status. The second list keeps the item added in panel_0 ahead of those from
	 * StatusPolicy.status2.
	 */
	public void loadPolicyStatus() {
		String[][] sp1 = StatusPolicy.status;
		for (int i=0;i<sp1.length;i++)
			cbPolicyStatus1.addItem(sp1[i][0]+":"+sp1[i][1]);
		String[] sp2 = StatusPolicy.status2();
		for (int i=0;i<sp2.length;i++)
			cbPolicyStatus2.addItem(sp2[i]);
	}
	
	/**
	 * Dispatches toolbar clicks by button mnemonic: 'F' searches and 'S' saves, and any exception
	 * from either is shown as a message instead of propagating.
	 */
	public void doToolBar(Object o) {
		try {
			switch (((JButton)o).getMnemonic()) {
				case 'F':
					searchProcess(policyType);
					break;
				case 'S':
					saveProcess(policyType);
					break;
			}
		} catch (Exception e) {Msg.msg(this,e.getMessage(),103,0);}
	}
	
	/**
	 * Clears the stored invalid entries of the shown policy after the user confirms. The
	 * confirmation text includes the current user name, and answer 2 cancels.
	 */
	public void doButton(Object o) {
		try {
			if (Msg.msg(this,M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00a1\u00d2\u00c3\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 Invalid \u00e2\u00b4\u00c2\u00a4\u00d8\u00b3 ")+MaintainPolicy.pass.getUserName(),101,3)==2)
				return;
			// Sends the policy type, the policy number on screen and the user ID to the remote
			// ClearMasterInvalid request.
			Result rs = PublicRte.getResult("blmaster","rte.ForwardRequest",
					new Object[] {"searchmaster","rte.search.master.log.ClearMasterInvalid",
					new Object[] {policyType,tfPolicyNo.getText(),MaintainPolicy.pass.getUserID()}});
			// Both outcomes are reported by throwing AppException, so the success text and the
			// remote error text both reach the user through the catch block below.
			if (rs.status()==0)
				throw new AppException(M.stou("\u00e0\u00a4\u00c5\u00d5\u00c2\u00c3\u00ec\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 Invalid \u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2"));
			else	throw new AppException((String)rs.value());
			
		} catch (Exception e){Msg.msg(this,e.getMessage(),100,0);}
	}
	/**
	 * Asks for a policy number, fetches the policy remotely and fills the screen. Cancelling or an
	 * empty number raises AppException, and a nonzero result status raises the returned message.
	 */
	public void searchProcess(String policyType) throws AppException {
		String[] key = new String[1];
		// Clears the previous entry so each search starts from an empty prompt.
		kp.setValue(0, (new String[] {""}));
		kp.showme();
		key = kp.keybuffer();
		// A current key of -1 from the prompt is treated as the user abandoning the search.
		if (kp.currkey()==-1) throw new AppException(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3"));
		if (key[0].length()==0) throw new AppException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9"));		
		// A status of 0 means the value is the result vector that showMasterInfo unpacks; any
		// other status carries an error text.
		Result rs = PublicRte.getResult("blmaster","rte.ForwardRequest",
				new Object[] {"searchmaster","rte.search.master.SearchMasterForMaintain",
				new Object[] {policyType,key[0]}});
		System.out.println("rs = "+rs.status()+"PublicRte = "+PublicRte.isRemote());
		if (rs.status()==0)
			showMasterInfo((Vector)rs.value(),policyType);
		else
			throw new AppException((String)rs.value());
			
	}
	/**
	 * Unpacks a search result and fills every field, the invalid list and the rider table, and
	 * stores the records that later saves compare against. The result holds the record groups at
	 * element 0, invalid-entry bytes at element 1 and the sale ID at element 2. Within the groups,
	 * group 0 holds master, person, name and address bytes at positions 0 to 3, group 1 holds the
	 * rider list and group 6 holds the extra premiums.
	 */
	public void showMasterInfo(Vector record,String policyType) {
		// Re-enables fields that disableErrorField may have switched off during an earlier policy.
		nfInsuredAge.setEnabled(true);
		dfEffectiveDate.setEnabled(true);
		dfBirthDate.setEnabled(true);
		cbSex.setEnabled(true);
		Vector[] master = (Vector[])record.elementAt(0);
		Vector vErrInvalid = (Vector)record.elementAt(1);
		Rmasterinvalid recinvalid = new Rmasterinvalid();
		int i = 0;
		// Deletes row 0 once per existing row, emptying the invalid list before adding this
		// policy's entries.
		for (i = mtbMasterInvalid.getRowCount(); i > 0; i--)
			mtbMasterInvalid.deleteRow(0);
		// Each invalid entry is decoded into a record, and its error code is shown next to the
		// InvalidInfo description joined to the entry's own detail by "->".
		for (i = 0; i < vErrInvalid.size(); i++) {
			Record inv = recinvalid.copy();
			inv.putBytes((byte[])vErrInvalid.elementAt(i));
			mtbMasterInvalid.appendRow(new String[] {
				inv.get("errorCode"),
				InvalidInfo.invalidDescription(inv.get("errorCode"))+"->"+inv.get("detail")});
		}
		String saleID = (String)record.elementAt(2);
		Vector vMaster = master[0];
		// Ordinary policies use the Rordmast layout and also ask RteMasterPremium for totals,
		// taking element 9 as the total premium; other types use Rwhlmast and leave the total
		// field untouched.
		if (policyType.charAt(0) == 'O') { 
			msrec = new Rordmast().copy();
			msrec.putBytes((byte[])vMaster.elementAt(0));
			Result rs = PublicRte.getResult("blmaster","rte.bl.master.RteMasterPremium",
				new String[] {msrec.get("policyNo"),msrec.get("payPeriod")});
			if (rs.status()==0) {
				Vector v = (Vector)rs.value();
				nfTotal.setText((String)v.elementAt(9));
			
			}
		} else {
			msrec = new Rwhlmast().copy();
			msrec.putBytes((byte[])vMaster.elementAt(0));
		}
		
		personrec = new Rperson().copy();
		personrec.putBytes((byte[])vMaster.elementAt(1));
		nmrec = new Rname().copy();
		nmrec.putBytes((byte[])vMaster.elementAt(2));
		addrec = new Raddress().copy();
		addrec.putBytes((byte[])vMaster.elementAt(3));
		tfPolicyNo.setText(msrec.get("policyNo"));
		// The name is shown as the title abbreviation from Prename followed directly by first
		// name, a space and last name.
		tfName.setText(Prename.getAbb(nmrec.get("preName"))+nmrec.get("firstName")+" "+nmrec.get("lastName"));
		tfIDNo.setText(personrec.get("referenceID"));
		// The address, sub-district and zip code are split into two display lines by AddressFnc.
		String[] ss = AddressFnc.format2LineAddress(addrec.get("address"),addrec.get("tumbon"),addrec.get("zipCode"));
		tfAddress1.setText(ss[0]);
		tfAddress2.setText(ss[1]);
		tfPlanCode.setText(msrec.get("planCode"));
		isPlanPA.setText(msrec.get("planPA"));
		nfInsuredAge.setText(msrec.get("insuredAge"));
		dfBirthDate.setText(personrec.get("birthDate"));
		dfEffectiveDate.setText(msrec.get("effectiveDate"));
		SCR.setSelectedItem(cbSex,personrec.get("sex"));
		SCR.setSelectedItem(cbOccupationType,msrec.get("occupationType"));
		SCR.setSelectedItem(cbMode,msrec.get("mode"));
		tfBranch.setText(msrec.get("branch"));
		tfSaleID.setText(saleID);
		dfDueDate.setText(msrec.get("dueDate"));
		SCR.setSelectedItem(cbPolicyStatus1,msrec.get("policyStatus1"));
		dfPolicyStatusDate1.setText(msrec.get("policyStatusDate1"));
		SCR.setSelectedItem(cbPolicyStatus2,msrec.get("policyStatus2"));
		dfPolicyStatusDate2.setText(msrec.get("policyStatusDate2"));
		// Flags are stored as single characters: 'Y' ticks the box, anything else clears it, and
		// an empty stored value would fail on charAt.
		chkHIV.setSelected(msrec.get("hivFlag").charAt(0) == 'Y');
		chkLapseFlag.setSelected(msrec.get("lapseFlag").charAt(0) == 'Y');
		SCR.setSelectedItem(cbMedical,msrec.get("medical"));
		// Only ordinary policies carry a class; for other types the list is disabled and
		// getMSFieldValue never reports it.
		if (policyType.charAt(0) == 'O')
			SCR.setSelectedItem(cbClass,msrec.get("class"));
		else	cbClass.setEnabled(false);
		System.out.println("payperiod......"+msrec.get("payPeriod")+" "+policyType+" "+
						SMFunction.formatPayPeriod(policyType,msrec.get("payPeriod")));
		// Swaps the stored pay period halves for display, for example stored "1234" becomes
		// "3412".
		myPayPeriod.setText(msrec.get("payPeriod").substring(2)+msrec.get("payPeriod").substring(0,2));
		dfPayDate.setText(msrec.get("payDate"));
		tfRpNo.setText(msrec.get("rpNo"));
		// Removes rider rows from the end so that row indexes do not shift during the loop.
		while(mtbRider.getRowCount()>0) 
			mtbRider.deleteRow(mtbRider.getRowCount()-1);
		// The rider table is disabled for PA plans and enabled again for other plans.
		if (PlanType.isPAPlan(msrec.get("planCode"))  || PlanType.isDMPAPlan(msrec.get("planCode")))
			mtbRider.setEnabled(false);
		else	mtbRider.setEnabled(true);
		// Keeps the raw rider bytes so getRiderValue can detect edits and saveProcess can resend
		// them unchanged.
		vriderRec = (Vector)master[1].elementAt(0);
		Vector epm = master[6];
		vextrapmRec = new Vector();
		// A policy with no extra premiums gets an empty vector, so findExtraPremium returns zero
		// defaults for every row.
		if (epm.size()> 0)
			vextrapmRec = (Vector)epm.elementAt(0);
		else	vextrapmRec = new Vector();
		// Row 0 is the base cover built from the master's sum and life premium, with status "-"
		// and all-zero dates. Its extra-premium columns come from the entry whose type matches the
		// row 0 label.
		Record r = findExtraPremium(vextrapmRec,M.stou("\u00aa\u00c7 "));
		mtbRider.appendRow(new String[] {M.stou("\u00aa\u00c7 "),
				msrec.get("sum"),msrec.get("lifePremium"),
				"-","00000000","00000000",r.get("extraPremium"),
				r.get("startYear"),r.get("noOfYear"),r.get("startDate"),r.get("emRate"),r.get("epFromEM"),r.get("epUnderwrt")});
		Rrider rrec1 = new Rrider();
		// Each stored rider becomes one row, paired with its extra premium by rider type, or with
		// zero defaults when it has none.
		for (i = 0; i < vriderRec.size(); i++) {
			Record r1 = rrec1.copy();
			r1.putBytes((byte[])vriderRec.elementAt(i));
			r = findExtraPremium(vextrapmRec,r1.get("riderType"));
			mtbRider.appendRow(new String[] {
				r1.get("riderType"),r1.get("riderSum"),
				r1.get("riderPremium"),r1.get("riderStatus"),
				r1.get("riderStatusDate"),r1.get("effectiveDate"),
				r.get("extraPremium"),r.get("startYear"),
				r.get("noOfYear"),r.get("startDate"),r.get("emRate"),
				r.get("epFromEM"),r.get("epUnderwrt")});
		}
	}
	/**
	 * Collects the edits, builds the new rider and extra-premium buffers and validates them
	 * against recalculated premiums. After the user accepts the errors and confirms, it sends all
	 * changes in one ProcessLogForMaintain request. Any remote failure is thrown as an Exception
	 * carrying the returned text.
	 */
	public void saveProcess(String policyType) throws Exception {
		if (myPayPeriod.getText().length() == 4) {
			String s = myPayPeriod.getText();
			myPayPeriod.setText(s);
		}
		// Flags are reset before getMSFieldValue runs, because for PA plans that method sets
		// rdFieldValue itself and that value must survive.
		rdFieldValue = false;
		expmValue = false;
		// Must run before the rider comparison: for PA plans it may rebuild the rider table and
		// change rdFieldValue.
		Vector vMSField = getMSFieldValue();
		Vector vPerson = getPersonValue();
		Vector vNewRider = new Vector();
		Vector vNewExtrap = new Vector();
		byte[] ms = msrec.getBytes();
		// Rider and extra-premium edits are compared only for ordinary non-PA plans; for PA plans
		// the rider flag comes from getMSFieldValue.
		if (policyType.charAt(0) == 'O' && !PlanType.isPAPlan(msrec.get("planCode")) && !PlanType.isDMPAPlan(msrec.get("planCode"))) {		
			rdFieldValue = getRiderValue();
			expmValue = getExtraPmValue();
		}
		System.out.println("FieldValue........"+vMSField.size()+" "+rdFieldValue+" "+vPerson.size()+" "+expmValue);
		if (vMSField.size() ==0 && !rdFieldValue && vPerson.size() == 0 && !expmValue) {
			Msg.msg(this,M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b4\u00e6 \u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7"),100,0);
			return;
		}
			
		// Unchanged parts reuse the loaded vectors, so checkMSField and the remote premium check
		// always see a complete rider and extra-premium set.
		if (rdFieldValue)
			getRiderBuffer(vNewRider);
		else
			vNewRider = vriderRec;
		if (expmValue)
			getExtraPmBuffer(vNewExtrap);
		else
			vNewExtrap = vextrapmRec;
		// The master bytes used for checking are a copy of msrec with the screen changes applied;
		// the kept msrec is altered only after a successful save.
		if (vMSField.size() > 0)
			ms = getMasterScreen(vMSField,msrec);
		Vector vErr = checkMSField(ms,vNewRider,vNewExtrap);
		// If the error dialog is not ended with OK and errors exist, the save stops; if it ends
		// with OK, the errors are sent along with the request.
		if (!new DlgMSErrorMsg(this,vErr).getEndOK()) {
			if (vErr.size() > 0)
				return;
		}
		// Only answer 1 to the confirmation proceeds; any other answer leaves everything unsaved.
		if (Msg.msg(this,M.stou("\u00c2\u00d7\u00b9\u00c2\u00d1\u00b9\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5(YES/NO)"),101,3) != 1)
			return;
		// Each process vector holds, in order, a table@target name, a key array, "U", the change
		// data, the user ID and "V". A part with no change is sent as an empty vector.
		Vector	processMaster    = new Vector();
		Vector	processRider     = new Vector();
		Vector	processEpremium  = new Vector();
		Vector	processPerson    = new Vector();
		if (vMSField.size() > 0) {
			if (policyType.charAt(0) == 'O')
				processMaster.addElement("ordmast@mstpolicy");
			else
				processMaster.addElement("whlmast@mstpolicy");
			// The master key repeats the policy number and is marked "C", while the rider and
			// extra-premium keys below are marked "N".
			processMaster.addElement(new String[]{policyType,tfPolicyNo.getText(),tfPolicyNo.getText(),"C"});
			processMaster.addElement("U");
			processMaster.addElement(vMSField);
			processMaster.addElement(MaintainPolicy.pass.getUserID());
			processMaster.addElement("V");
		}
		if (vPerson.size() > 0) {
			processPerson.addElement("person@mstperson");
			// The person update is keyed by the person ID from the loaded person record rather
			// than by the policy number.
			processPerson.addElement(new String[] {policyType,tfPolicyNo.getText(),personrec.get("personID"),"C"});
			processPerson.addElement("U");
			processPerson.addElement(vPerson);
			processPerson.addElement(MaintainPolicy.pass.getUserID());
			processPerson.addElement("V");
		}
		if (rdFieldValue) {
			processRider.addElement("rider@mstpolicy");
			processRider.addElement(new String[]{policyType,tfPolicyNo.getText(),tfPolicyNo.getText(),"N"});
			processRider.addElement("U");
			// Riders are sent as the complete new list of record bytes, not as field pairs.
			processRider.addElement(vNewRider);
			Rrider r = new Rrider();
			for (int i = 0; i < vNewRider.size(); i++) {
				Record rr = r.copy();
				rr.putBytes((byte[])vNewRider.elementAt(i));
				System.out.println("Rider..."+rr.get("riderType")+" "+rr.get("riderSum")+" "+rr.get("riderPremium"));
			}
			processRider.addElement(MaintainPolicy.pass.getUserID());
			processRider.addElement("V");
		}
		if (expmValue) {
			processEpremium.addElement("extrapremium@mstpolicy");
			processEpremium.addElement(new String[]{policyType,tfPolicyNo.getText(),tfPolicyNo.getText(),"N"});
			processEpremium.addElement("U");
			processEpremium.addElement(vNewExtrap);
			processEpremium.addElement(MaintainPolicy.pass.getUserID());
			processEpremium.addElement("V");
		}
		// All four parts and the accepted error list go in one request, keyed by policy type and
		// the policy number on screen.
		Result rs = PublicRte.getResult("blmaster","rte.ForwardRequest",	
			new Object[] {"searchmaster","rte.search.master.log.ProcessLogForMaintain",
			new Object[] {policyType,tfPolicyNo.getText(),processMaster,processRider,processEpremium,processPerson,vErr}});
		if (rs.status()!= 0)
			throw new Exception((String)rs.value());
		// On success the kept records and vectors take the saved values, so the next save compares
		// against what was just stored.
		updateMrec(vMSField,vPerson);
		vriderRec	 = vNewRider;
		vextrapmRec	 = vNewExtrap;
		Msg.msg(this,M.stou("\u00bb\u00c3\u00d1\u00ba\u00bb\u00c3\u00d8\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),100,0);
	}
	/**
	 * Returns the first extra-premium record whose extraType equals the trimmed riderType; the
	 * stored extraType is compared untrimmed. With no match it returns a new record with the given
	 * type, zero amounts, years and dates, mode "0" and rates "0.0", so callers never receive
	 * null.
	 */
	public Record findExtraPremium(Vector vextrapmRec,String riderType) {
		Record r = null;
		boolean find = false;
		int i = 0;
		Rextrapremium rr = new Rextrapremium();
		for (i = 0; i < vextrapmRec.size(); i++) {
			r = rr.copy();
		
			r.putBytes((byte[])vextrapmRec.elementAt(i));
			if (r.get("extraType").compareTo(riderType.trim())==0) {
				find = true;
				break;
			}
		}
		if (!find) {
			r = rr.copy();
			r.set("policyNo","00000000");
			r.set("extraType",riderType);
			r.set("startYear","00");
			r.set("noOfYear","00");
			r.set("startDate","00000000");
			r.set("extraPremium","00000000");
			r.set("mode","0");
			r.set("emRate", "0.0");
			r.set("epFromEM","0.0");
			r.set("epUnderwrt","0.0");
		}
		return r;
	}
	/**
	 * Applies saved {name, value} pairs to the kept master and person records after a successful
	 * save.
	 */
	public void updateMrec(Vector vMField,Vector vPerson) {
		int i = 0;
		for (i = 0; i < vMField.size(); i++) {
			String[] ss = (String[])vMField.elementAt(i);
			msrec.set(ss[0],ss[1]);
		}
		for (i = 0; i < vPerson.size(); i++) {
			String[] ss = (String[])vPerson.elementAt(i);
			personrec.set(ss[0],ss[1]);
		}
	}
	/**
	 * Builds extra-premium records from every table row whose extra premium compares above "0" by
	 * M.cmps, including row 0 for the base cover. Each record takes the mode code from the first
	 * character of the selected mode item.
	 */
	public void getExtraPmBuffer(Vector vNewExtrap) {
		int logRow = mtbRider.getRowCount();
		Rextrapremium rext = new Rextrapremium();
		int i = 0;
		for (i = 0; i < logRow; i++) {
			Record r = rext.copy();
			if (M.cmps((String)mtbRider.getCell(i,6),"0")>0) {
				r.set("policyNo",tfPolicyNo.getText());
				r.set("extraType",(String)mtbRider.getCell(i,0));
				r.set("startYear",(String)mtbRider.getCell(i,7));
				r.set("noOfYear",(String)mtbRider.getCell(i,8));
				r.set("startDate",(String)mtbRider.getCell(i,9));
				r.set("extraPremium",(String)mtbRider.getCell(i,6));
				r.set("mode",((String)cbMode.getSelectedItem()).substring(0,1));
				r.set("emRate",(String)mtbRider.getCell(i,10));
				r.set("epFromEM",(String)mtbRider.getCell(i,11));
				r.set("epUnderwrt",(String)mtbRider.getCell(i,12));
				vNewExtrap.addElement(r.getBytes());
			}
		}
	}
	/**
	 * Builds rider records from table rows 1 onward; row 0 is skipped because it is the base
	 * cover, held in the master record.
	 */
	public void getRiderBuffer(Vector vNewRider) {
		int logRow = mtbRider.getRowCount();
		Rrider rider = new Rrider();
		int i = 0;
		for (i = 1; i < logRow; i++) {
			Record r1 = rider.copy();
			r1.set("policyNo",tfPolicyNo.getText());	
			r1.set("riderType",(String)mtbRider.getCell(i,0));			
			r1.set("riderSum",(String)mtbRider.getCell(i,1));			
			r1.set("riderPremium",(String)mtbRider.getCell(i,2));			
			r1.set("riderStatus",(String)mtbRider.getCell(i,3));			
			r1.set("riderStatusDate",(String)mtbRider.getCell(i,4));		
			r1.set("effectiveDate",(String)mtbRider.getCell(i,5));			
			// Each rebuilt rider record gets a blank marker.
			r1.set("marker"," ");
			vNewRider.addElement(r1.getBytes());
		}
	}
	/**
	 * Returns {field, value} pairs for person fields that differ: sex by its first-character code
	 * and birth date by exact text. An empty result means no person change.
	 */
	public Vector getPersonValue() {
		Vector vresult = new Vector();
		String s = (String)cbSex.getSelectedItem();
		if (s.charAt(0) != personrec.get("sex").charAt(0))
			vresult.addElement(new String[] {"sex",s.substring(0,1)});
		if (dfBirthDate.getText().compareTo(personrec.get("birthDate"))!=0)
			vresult.addElement(new String[]{"birthDate",dfBirthDate.getText()});
		return vresult;

	}
	/**
	 * Produces master bytes with the changes applied to a copy, leaving the kept record unchanged.
	 */
	public byte[] getMasterScreen(Vector vField,Record msrec) {
		Record job = msrec.copy();
		int i = 0;
		for (i = 0; i < vField.size(); i++) {
			String[] s = (String[])vField.elementAt(i);
			job.set(s[0],s[1]);
		}
		return job.getBytes();
	}
	/**
	 * Returns {field, value} pairs for master fields whose screen value differs from the kept
	 * master record. List items are compared by their first character and numbers through M.cmps.
	 * For ordinary PA plans it also rebuilds the rider table and sets rdFieldValue as a side
	 * effect.
	 */
	public Vector getMSFieldValue() throws Exception {
		Vector vresult = new Vector();
		String s = "";
		if (tfPlanCode.getText().trim().compareTo(msrec.get("planCode").trim())!=0)
			vresult.addElement(new String[] {"planCode",tfPlanCode.getText()});
		if (tfPlanCode.getText().trim().compareTo(msrec.get("planCode").trim())!=0)
			vresult.addElement(new String[] {"planCode",tfPlanCode.getText()});
		if (dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate"))!=0)
			vresult.addElement(new String[] {"effectiveDate",dfEffectiveDate.getText()});
		if (M.cmps(nfInsuredAge.getText(),msrec.get("insuredAge"))!=0)
			vresult.addElement(new String[] {"insuredAge",nfInsuredAge.getText()});

		// List items begin with their code, so comparing the first character compares codes and
		// only that character is stored.
		s = (String)cbMode.getSelectedItem();
		if (s.charAt(0) != msrec.get("mode").charAt(0))
			vresult.addElement(new String[] {"mode",s.substring(0,1)});
		s = (String)cbPolicyStatus1.getSelectedItem();
		if (s.charAt(0) != msrec.get("policyStatus1").charAt(0))
			vresult.addElement(new String[] {"policyStatus1",s.substring(0,1)});
		if (dfPolicyStatusDate1.getText().compareTo(msrec.get("policyStatusDate1")) !=0 )
			vresult.addElement(new String[]{"policyStatusDate1",dfPolicyStatusDate1.getText()});

		s = (String)cbPolicyStatus2.getSelectedItem();
		if (s.charAt(0) != msrec.get("policyStatus2").charAt(0))
			vresult.addElement(new String[] {"policyStatus2",s.substring(0,1)});
		if (dfPolicyStatusDate2.getText().compareTo(msrec.get("policyStatusDate2")) !=0 )
			vresult.addElement(new String[]{"policyStatusDate2",dfPolicyStatusDate2.getText()});

		s = "";
		if (chkHIV.isSelected()) s = "Y";
		else s = "N";
		if (s.charAt(0) != msrec.get("hivFlag").charAt(0))
			vresult.addElement(new String[] {"hivFlag",s});

		s = "";
		if (chkLapseFlag.isSelected()) s = "Y";
		else	s = "N";
		if (s.charAt(0) != msrec.get("lapseFlag").charAt(0))
			vresult.addElement(new String[] {"lapseFlag",s});

		s = (String)cbMedical.getSelectedItem();
		if (s.charAt(0) != msrec.get("medical").charAt(0))
			vresult.addElement(new String[] {"medical",s.substring(0,1)});


		// Class is reported only for ordinary policies; other types keep cbClass disabled.
		s = (String)cbClass.getSelectedItem();
		if (policyType.charAt(0) == 'O' && s.charAt(0) != msrec.get("class").charAt(0))
			vresult.addElement(new String[] {"class",s.substring(0,1)});
		// Restores storage order from the display, for example "3412" becomes "1234".
		s = (String)myPayPeriod.getText().substring(2)+myPayPeriod.getText().substring(0,2);
		System.out.println("s payPeriod - "+s+" "+myPayPeriod.getText()+" "+msrec.get("payPeriod"));
		// only the user of the setting master.payUser may change the payment period, date and receipt number directly
		if (MaintainPolicy.pass.getUserID().compareTo(System.getProperty("master.payUser", "1234567"))==0) {
			vresult.addElement(new String[] {"payPeriod",s});
			vresult.addElement(new String[] {"payDate",dfPayDate.getText()});
			vresult.addElement(new String[] {"rpNo",tfRpNo.getText()});
		} 
		// The due date is computed from the mode code, effective date and stored pay period;
		// checkMSField later recalculates it the same way and sets the field.
		String sDueDate = Insure.dueDate(((String)cbMode.getSelectedItem()).substring(0,1),dfEffectiveDate.getText(),s);
		// The due date is always added to the list, recalculated from the current screen values.
		vresult.addElement(new String[] {"dueDate",sDueDate});
		s = (String)cbOccupationType.getSelectedItem();
		System.out.println("occupation type..."+s+" "+msrec.get("occupationType"));
		if (s.charAt(0) != msrec.get("occupationType").charAt(0))
			vresult.addElement(new String[] {"occupationType",s.substring(0,1)});
		// A PA code other than one starting with '0' is reset to "0" unless isPAPlan accepts the
		// plan code.
		if (isPlanPA.getText().charAt(0) != '0' && !PlanType.isPAPlan(msrec.get("planCode")))
			isPlanPA.setText("0");
		String planPA = isPlanPA.getText().trim();
		System.out.println("GetMS...PlanPA..."+planPA+msrec.get("planPA"));
		// An empty PA code is never reported; otherwise only its first character is compared with
		// the stored one.
		if (planPA.length() > 0 && msrec.get("planPA").charAt(0) != planPA.charAt(0)) {
			vresult.addElement(new String[] {"planPA",planPA});
		}
		// Ordinary PA plans take their rider list from the plan package instead of from user
		// edits.
		if (policyType.charAt(0) == 'O' && (PlanType.isPAPlan(msrec.get("planCode")) ||
			PlanType.isDMPAPlan(msrec.get("planCode")))){
			// When age, occupation and PA code are unchanged, the table is rebuilt from the stored
			// rows with zero extra premiums. A stored occupation code of '0' counts as unchanged.
			// The rider flag stays false, so the stored riders are resent.
			if (M.cmps(nfInsuredAge.getText(),msrec.get("insuredAge")) == 0
			    && (msrec.get("occupationType").charAt(0) == '0' || s.charAt(0) == msrec.get("occupationType").charAt(0))
			    && (planPA.length() <= 0 || msrec.get("planPA").charAt(0) == planPA.charAt(0))) {
				 System.out.println("111111111111111111");
				rdFieldValue = false;
				
				String sLifePremium = (String)mtbRider.getCell(0,2);

			    	System.out.println("2111111111111111111");
				while(mtbRider.getRowCount()>0)
					mtbRider.deleteRow(mtbRider.getRowCount()-1);
				mtbRider.appendRow(new String[] {M.stou("\u00aa\u00c7 "),
				msrec.get("sum"),msrec.get("lifePremium"),
				"-","00000000","00000000","0","0","0","00000000",
				"0.0","0.0","0.0"});

				Rrider rrec1 = new Rrider();
				int i = 0;
				for (i = 0; i < vriderRec.size(); i++) {
					Record r1 = rrec1.copy();
					r1.putBytes((byte[])vriderRec.elementAt(i));
					mtbRider.appendRow(new String[] {
						r1.get("riderType"),r1.get("riderSum"),
						r1.get("riderPremium"),r1.get("riderStatus"),
						r1.get("riderStatusDate"),r1.get("effectiveDate"),
						"0","0","0","00000000","0.0","0.0","0.0"});
				}
				 System.out.println("3111111111111111111");
			} else {	
				// Otherwise the package riders are looked up from PlanSpec using the age, the
				// selected occupation item and the PA code, and a null first entry means no
				// package matches.
				Vector vResult = PlanSpec.getPlan(msrec.get("planCode")).
					riderType("S",nfInsuredAge.getText(),s,planPA);
				Record rr = null;
				if (vResult.elementAt(0) == null)
					throw new Exception(M.stou("\u00e1\u00bc\u00b9 PA \u00e4\u00c1\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cb\u00d2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00ba\u00d5\u00e9\u00c2 package \u00e4\u00b4\u00e9"));
				rdFieldValue = true;
				String total = "0";
				// The status date and effective date of the first rider row are read before the
				// table is cleared, and every rebuilt package rider gets them with status "N".
				String sStatus = (String)mtbRider.getCell(1,4);
				String sEffectiveDate = (String)mtbRider.getCell(1,5);
				while(mtbRider.getRowCount()>0)
					mtbRider.deleteRow(mtbRider.getRowCount()-1);
				for (int i = 0; i < vResult.size(); i++) {
					rr = (Record)vResult.elementAt(i);
					
					mtbRider.appendRow(new String[] {
					    rr.get("riderType"),rr.get("sum"),rr.get("premium"),
					    "N",sStatus,sEffectiveDate,
					    "0","0","0","00000000","0.0","0.0","0.0"});
					// M.addnum accumulates the package premiums into the total that becomes the
					// base row's premium.
					total = M.addnum(rr.get("premium"),total);
				}
				// The base row is inserted at index 0 after the riders, with sum "0" and the
				// summed premium, so row 0 remains the base cover.
				mtbRider.insertRow(0,new String[] {M.stou("\u00aa\u00c7 "),"0",total,
					"N","00000000","00000000","0","0","0","00000000","0.0","0.0","0.0"});
			}
		} else {
			// Non-PA plans report changes to the base row's sum and premium as master fields sum
			// and lifePremium.
			s = (String)mtbRider.getCell(0,1);
			if (M.cmps(s,msrec.get("sum"))!=0)
				vresult.addElement(new String[] {"sum",s});
			s = (String)mtbRider.getCell(0,2);
			if (M.cmps(s,msrec.get("lifePremium"))!=0)
				vresult.addElement(new String[] {"lifePremium",s});
		}
		return vresult;
	}
	/**
	 * Validates a pending save and returns the error list as {code, value} pairs. Riders not
	 * allowed by the plan, bad dates and remote failures are thrown instead of listed. It also
	 * updates the receipt number, pay date and due date on screen from remote data.
	 */
	public Vector checkMSField(byte[] ms,Vector processRider,Vector processEpremium) throws Exception {

		int i = 0;
		int j = 0;
		String check_EPremium = "00";
		String check_Decline = "0";
		Vector vError = new Vector();
		TLPlan   plan = PlanSpec.getPlan(msrec.get("planCode"));
		if (policyType.charAt(0) == 'O' && 
		    !PlanType.isPAPlan(msrec.get("planCode")) && 
		    !PlanType.isTaxMinusPlan(msrec.get("planCode")) &&
		    !PlanType.isDMPAPlan(msrec.get("planCode"))) {
			// Collects every rider type on rows 1 onward that the plan does not list, joined by
			// spaces; for example two unknown types A and B give "A B", and the whole list is
			// thrown in one message.
			String sRider = "";
			String[] RiderType = plan.riderType();
			boolean found = false;
			int logRow = mtbRider.getRowCount();
			for (i = 1; i < logRow; i++) {
				found = false;
				String s = (String)mtbRider.getCell(i,0);
				for (j = 0; j < RiderType.length; j++) {
					if (s.trim().compareTo(RiderType[j].trim())==0) {
						found = true;
						break;
					}
				}
				if (!found) {
					if (sRider.length() == 0)
						sRider = s;
					else	sRider+=" "+s;
				}

			}
			if (sRider.length() > 0)
				throw new AppException(M.stou("\u00c3\u00cb\u00d1\u00ca\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 -->")+sRider);
		}
		
		String s;
		String s1;
		String s2;
		String s3;
		// If effective date, birth date and age are all unchanged, the entered age is taken as
		// correct; otherwise both dates are checked and the age is recalculated.
		if (dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate"))==0 &&
		    dfBirthDate.getText().compareTo(personrec.get("birthDate"))==0 &&
		    nfInsuredAge.getText().compareTo(msrec.get("insuredAge"))==0)
			s1 = nfInsuredAge.getText();
		else {
			// A date made only of '0' characters is accepted as empty; any other date must pass
			// M.dateok.
			if (!M.itis(dfEffectiveDate.getText(),'0') && !M.dateok(dfEffectiveDate.getText()))
				throw new AppException(M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			if (!M.itis(dfBirthDate.getText(),'0') && !M.dateok(dfBirthDate.getText()))
				throw new AppException(M.stou("\u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b4 \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			s1 = Insure.getAge(dfBirthDate.getText(),dfEffectiveDate.getText());
		}
		// A wrong age is recorded with the expected age: code 38 when the effective date changed,
		// else 39 when the birth date changed, else 03.
		if (M.cmps(nfInsuredAge.getText(),s1)!=0)
			if (dfEffectiveDate.getText().compareTo(msrec.get("effectiveDate"))!=0)
				vError.addElement(new String[] {"38",s1});
			else if (dfBirthDate.getText().compareTo(personrec.get("birthDate"))!=0)
				vError.addElement(new String[] {"39",s1});
			else	vError.addElement(new String[]{"03",s1});
		// Premiums are recalculated remotely from the pending master bytes, riders and extra
		// premiums. This is skipped for type 'I' and for PA plans, whose premiums come from the
		// package.
		if (policyType.charAt(0) != 'I' && !PlanType.isPAPlan(msrec.get("planCode")) && !PlanType.isDMPAPlan(msrec.get("planCode"))) {
			s = ((String)cbSex.getSelectedItem()).substring(0,1);
			Result rs = PublicRte.getResult("blmaster","rte.bl.master.BlRteMaintainPremium",new Object[] {policyType,tfPolicyNo.getText(),s,ms,processRider,processEpremium});
			if (rs.status()!=0) throw new AppException((String) rs.value());
			Vector vResult = (Vector)rs.value();
		

			// For ordinary policies each table row is matched by type to a result entry holding
			// type, premium and extra premium. Rows with no entry are skipped.
			if (policyType.charAt(0)=='O') {
				s1 = "";
				s2 = "";
				s3 = "";
				int logRow = mtbRider.getRowCount();
				String sRiderType = "";
				for (i = 0; i < logRow; i++) {
					sRiderType = (String)mtbRider.getCell(i,0);
					String sRiderPremium = (String)mtbRider.getCell(i,2);
					String sExtraPremium = (String)mtbRider.getCell(i,6);
					String sEffectiveDate = (String)mtbRider.getCell(i,5);
					String sStatusDate = (String)mtbRider.getCell(i,4);
					String sStatus = (String)mtbRider.getCell(i,3);
					String[] sRider = getMSPremium(sRiderType,vResult);
					if (sRider == null)
						continue;
					if (sRiderType.trim().compareTo(sRider[0].trim())!=0) {
						if (s3.length() == 0)
							s3 = "("+sRiderType+"->"+sRider[0]+")";
						else	s3+="("+sRiderType+"->"+sRider[0]+")";
					}

					// Premium mismatches are collected as "(type=expected)" texts, formatted by
					// M.edits, into one code 35 entry; extra-premium mismatches go into one code
					// 36 entry.
					if (M.cmps(sRiderPremium,sRider[1])!=0) {
						if (s1.length()==0)
							s1 = "("+sRiderType+"="+M.edits(sRider[1])+")";
						else
							s1+= "("+sRiderType+"="+M.edits(sRider[1])+")";
					}
					if (M.cmps(sExtraPremium,sRider[2])!=0) {
						if (s2.length()==0)
							s2 = "("+sRiderType+"="+M.edits(sRider[2])+")";
						else
							s2+="("+sRiderType+"="+M.edits(sRider[2])+")";
					}
				
					// Rider rows, but not the base row, must have valid effective and status dates
					// and a status found in "NTSBXWA", giving codes 40, 41 and 42.
					if (i > 0) {
						if (!M.dateok(sEffectiveDate))
							vError.addElement(new String[] {
							      "40",sEffectiveDate});
						if (!M.dateok(sStatusDate))
							vError.addElement(new String[] {
							      "41",sStatusDate});
						if ("NTSBXWA".indexOf(sStatus) < 0)
							vError.addElement(new String[] {
							      "42",sStatus});
					
					}
				}
				if (s1.length() > 0)
					vError.addElement(new String[] {"35",s1});
				if (s3.length() > 0)
					vError.addElement(new String[] {"37",s3});
				if (s2.length() > 0)
					vError.addElement(new String[] {"36",s2});
			} else	{
				// Other policy types compare only the base row against the first result entry.
				s = (String)mtbRider.getCell(0,2);
				String s4 = (String)mtbRider.getCell(0,6);
				String[] ss = (String[])vResult.elementAt(0);
				if (M.cmps(s,ss[1])!=0)
					vError.addElement(new String[]{"35",M.edits(ss[1])});
				if (M.cmps(s4,ss[2])!=0)
					vError.addElement(new String[]{"36",M.edits(ss[2])});
			}
		}
		check_Decline = ((String)cbPolicyStatus1.getSelectedItem()).substring(0,1);
		check_Decline = ((String)cbPolicyStatus2.getSelectedItem()).substring(0,1);

		s = (String)myPayPeriod.getText().substring(2)+myPayPeriod.getText(0,2);
		// When the stored-order pay period equals the last paid period, the receipt number and pay
		// date on screen are replaced with the last payment's values from elements 1 and 2.
		Result rs = PublicRte.getResult("blbranch","rte.bl.receipt.LastPayment",
			new String[] {policyType,tfPolicyNo.getText()});
		if (rs.status()!=0)
			throw new AppException((String)rs.value());
		String[] ss = (String[])rs.value();
		if (s.compareTo(ss[0])==0) {
			tfRpNo.setText(ss[1]);
			dfPayDate.setText(ss[2]);
		}
			
		check_Decline = ((String)cbMode.getSelectedItem()).substring(0,1);

		// The due date is recalculated from the mode code, effective date and stored pay period,
		// and placed on screen, matching the value getMSFieldValue computed.
		dfDueDate.setText(Insure.dueDate(check_Decline,dfEffectiveDate.getText(),s));

		return vError;
	}
	/**
	 * Returns the first result entry whose trimmed type equals the trimmed rider type, or null
	 * when none matches; callers skip such rows.
	 */
	public String[] getMSPremium(String sRiderType,Vector vResult) {
		for (int i = 0; i < vResult.size(); i++) {
			String[] ss = (String[])vResult.elementAt(i);
			if (ss[0].trim().compareTo(sRiderType.trim())==0)
				return ss;
		}
		return null;
	}
	/**
	 * Returns true at the first rider difference and false when every compared row matches. Sums
	 * and premiums are compared through M.cmps, status by its first character, and type and dates
	 * as exact text.
	 */
	public boolean getRiderValue() {
		Rrider rr = new Rrider();
		int i = 0;
		int logRow = mtbRider.getRowCount();
		for (i = 1; i < logRow; i++) {
			Record ros = rr.copy();
			// Table row i is compared with stored rider i-1 because row 0 is the base cover. A
			// row beyond the stored riders counts as a change.
			if (i-1 >= vriderRec.size())
				return true;
			ros.putBytes((byte[])vriderRec.elementAt(i-1));
			if (ros.get("riderType").compareTo((String)mtbRider.getCell(i,0))!=0)
				return true;
			if (M.cmps(ros.get("riderSum"),(String)mtbRider.getCell(i,1))!=0)
				return true;
			if (M.cmps(ros.get("riderPremium"),(String)mtbRider.getCell(i,2))!=0)
				return true;
			if (ros.get("riderStatus").charAt(0)!=((String)mtbRider.getCell(i,3)).charAt(0))
				return true;
			if (ros.get("riderStatusDate").compareTo((String)mtbRider.getCell(i,4))!=0)
				return true;
			if (ros.get("effectiveDate").compareTo((String)mtbRider.getCell(i,5))!=0)
				return true;


		}

		return false;

	}
	/**
	 * Returns true as soon as any row, base row included, has an extra premium that differs by
	 * M.cmps from its stored value. A row with no stored entry compares against the zero default.
	 */
	public boolean getExtraPmValue() {
		Rextrapremium rex = new Rextrapremium();
		int i = 0;
		Record ros;
		int logRow = mtbRider.getRowCount();
		for (i = 0; i < logRow; i++) {
			ros = findExtraPremium(vextrapmRec,(String)mtbRider.getCell(i,0));
			if (M.cmps(ros.get("extraPremium"),(String)mtbRider.getCell(i,6))!=0)
				return true;
		}
		return false;
	}
	/**
	 * Disables fields named by error strings whose first two characters are a numeric code and
	 * whose third character is not 'N'. For example "03Y" disables the age field and "05N" is
	 * skipped. Codes 3, 5, 6 and 13 map to age, sex, birth date and effective date, and other
	 * codes change nothing.
	 */
	public void disableErrorField(Vector vError) {
		int i = 0;
		for (i = 0; i < vError.size(); i++) {
			String sError = (String)vError.elementAt(i);
			String sSubError = sError.substring(2,3);
			if (sSubError.charAt(0) == 'N') continue;
			int ivalType = M.ctoi(sError.substring(0,2));
			switch (ivalType) {
				case 3: 
					nfInsuredAge.setEnabled(false);
						break;
				case 5: 
					cbSex.setEnabled(false);
						break;
				case 6:
					dfBirthDate.setEnabled(false);
						break;

				case 13: 
					dfEffectiveDate.setEnabled(false);
						break;
			}

		}
	}
}
