/*
 * Builds a Swing screen that searches direct-marketing credit-card premium records for a date
 * range inside one month, a plan type and a pay channel, and lists them in a table with a check
 * column. A search calls a remote report service and polls a status table until the report is
 * ready. It then loads the report into the shared temp file, which every later action reads, and
 * ticking a row writes its send status back to that file. Save first runs a remote save service
 * and, only if it returns no errors, writes a bank-specific text file. Print renders a report from
 * the same temp data, so a search must come first, and the save and print controls stay hidden
 * until one finishes.
 */
package underwrite.directmarketing;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import manit.Dfield;
import manit.M;
import manit.MasicInputStream;
import manit.Mframe;
import manit.Mrecord;
import manit.Mrender;
import manit.Msg;
import manit.Mtable;
import manit.Nfield;
import manit.PrintQueue;
import manit.Record;
import manit.TComboBox;
import manit.Tfield;
import manit.rte.Result;

import underwrite.bucket.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.screen.AmateurGraphic;
import utility.screen.GFX;
import utility.screen.SCR;
import utility.support.Assemble;
import utility.support.DateInfo;
import utility.support.StatusInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

class DetailOutPutToBank_new extends Mframe {
  
  JLabel lbPlan;
  TComboBox cbPlanType;
  JLabel lbPayType;
  TComboBox cbPayType;
  JLabel lbChannel;
  TComboBox cbChannelCode;
  JLabel lbStartDate;
  Dfield dfStartDate;
  JLabel lbEndDate;
  Dfield dfEndDate;
  JButton btSearch;
  Mtable tbContent;
  JButton btPrint;
  JButton btSave;
  Dfield dfPayDate;
  JLabel lbPayDate;
  TComboBox cmBank;
  JLabel lbBank;
  FrmChoosePremium frm;
  /**
   * Holds the search result that searchData loads; doMtable, showTable, saveFile, createFileOutPut
   * and the print branch all read or change it, so it stays null until a search has loaded a
   * report.
   */
  TempMasicFile temp;
  /**
   * Filled only when writing for bank code 011: element 0 holds the item count per batch and
   * element 1 the amount per batch, both taken from getSumOfItem.
   */
  Object[] batch;
  String[] sumOfBatch;
  String[] sumAmountOfBatch;
  
  void panel_0() {
    lbPlan = new JLabel(M.stou("\u00e0\u00c5\u00d7\u00cd\u00a1\u00e1\u00ba\u00ba"));
    lbPlan.setBounds(30, 30, 60, 25);
    super.addcom(lbPlan, 0);
    
    cbPlanType = new TComboBox();
    cbPlanType.addItem(M.stou("\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"));
    cbPlanType.addItem(M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"));
    cbPlanType.addItem(M.stou("PA"));
    cbPlanType.setBounds(100, 30, 85, 32);
    super.addcom(cbPlanType, 0);
    
    lbPayType = new JLabel(M.stou("\u00e0\u00c5\u00d7\u00cd\u00a1\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"));
    lbPayType.setBounds(202, 30, 170, 34);
    super.addcom(lbPayType, 0);
    
    cbPayType = new TComboBox();
    cbPayType.addItem(M.stou("\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4"));
    cbPayType.addItem(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00d5\u00e1\u00c3\u00a1"));
    cbPayType.addItem(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00d5\u00b5\u00e8\u00cd\u00e4\u00bb"));
    cbPayType.setBounds(358, 30, 100, 32);
    super.addcom(cbPayType, 0);
    
    lbChannel = new JLabel(M.stou("\u00e0\u00c5\u00d7\u00cd\u00a1\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7"));
    lbChannel.setBounds(476, 30, 80, 34);
    super.addcom(lbChannel, 0);
    
    cbChannelCode = new TComboBox();
    cbChannelCode.addItem(M.stou(" - \u00a1\u00c3\u00d8\u00b3\u00d2\u00e0\u00c5\u00d7\u00cd\u00a1 -"));
    cbChannelCode.setBounds(559, 30, 200, 32);
    super.addcom(cbChannelCode, 0);
    
    lbStartDate = new JLabel(M.stou("\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8"));
    lbStartDate.setBounds(30, 70, 80, 34);
    super.addcom(lbStartDate, 0);
    
    dfStartDate = new Dfield(true);
    dfStartDate.setBounds(100, 70, 70, 32);
    super.addcom(dfStartDate, 0);
    
    lbEndDate = new JLabel(M.stou("\u00b6\u00d6\u00a7\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8"));
    lbEndDate.setBounds(202, 70, 80, 34);
    super.addcom(lbEndDate, 0);
    
    dfEndDate = new Dfield(true);
    dfEndDate.setBounds(257, 70, 70, 32);
    super.addcom(dfEndDate, 0);
    
    btSearch = new JButton(M.stou("\u00a4\u00e9\u00b9\u00cb\u00d2"));
    btSearch.setBounds(391, 69, 85, 35);
    super.addcom(btSearch, 0);
    
    // Other methods read cells back by fixed index (0 check, 2 due date, 3 policy, 7 plan, 11
    // amount), so adding or moving a column changes those lookups too.
    String[] ss = { M.stou("Check"), M.stou("Order"), M.stou("DueDate"), M.stou("PolicyNo"), 
      M.stou("PayPeriod"), M.stou("Name"), M.stou("Channel"), M.stou("Plan"), M.stou("CreditNo"), 
      M.stou("Eff Date"), M.stou("Mode"), M.stou("Amount") };
    boolean[] zs = { true, true, true, true, 
      true, true, true, true, 
      true, true, true, true };
    // Template for initRow, with one default value per column and in the same order as the
    // headers.
    Object[] os = { new Boolean(true), "0", "00000000", "", 
      "", "", "", "", 
      "", "00000000", 
      "", "0" };
    tbContent = new Mtable(ss);
    tbContent.setCellEditor(0, new JCheckBox());
    tbContent.setCellEditor(1, new Nfield(0));
    tbContent.setCellEditor(2, new Dfield(true));
    tbContent.setCellEditor(3, new Tfield());
    tbContent.setCellEditor(4, new Tfield());
    tbContent.setCellEditor(5, new Tfield());
    tbContent.setCellEditor(6, new Tfield());
    tbContent.setCellEditor(7, new Tfield());
    tbContent.setCellEditor(8, new Tfield());
    tbContent.setCellEditor(9, new Dfield(true));
    tbContent.setCellEditor(10, new Tfield());
    tbContent.setCellEditor(11, new Nfield(0));
    tbContent.setColumnWidth(0, 47);
    tbContent.setColumnWidth(1, 42);
    tbContent.setColumnWidth(2, 78);
    tbContent.setColumnWidth(3, 68);
    tbContent.setColumnWidth(4, 77);
    tbContent.setColumnWidth(5, 168);
    tbContent.setColumnWidth(6, 60);
    tbContent.setColumnWidth(7, 47);
    tbContent.setColumnWidth(8, 127);
    tbContent.setColumnWidth(9, 70);
    tbContent.setColumnWidth(10, 80);
    tbContent.setColumnWidth(11, 79);
    tbContent.setEditable(zs);
    tbContent.initRow(os);
    tbContent.setBounds(13, 123, 946, 385);
    super.addcom(tbContent, 0);
    
    // The print and save buttons, the bank list and the pay date field stay hidden by
    // setScreen(false) until a search has run.
    btPrint = new JButton(M.stou("."));
    btPrint.setBounds(520, 69, 85, 35);
    super.addcom(btPrint, 0);
    
    btSave = new JButton(M.stou("."));
    btSave.setBounds(912, 520, 40, 35);
    super.addcom(btSave, 0);
    
    dfPayDate = new Dfield(true);
    dfPayDate.setBounds(566, 520, 70, 32);
    super.addcom(dfPayDate, 0);
    
    lbPayDate = new JLabel(M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9"));
    lbPayDate.setBounds(459, 520, 100, 34);
    super.addcom(lbPayDate, 0);
    
    cmBank = new TComboBox();
    cmBank.addItem(M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00e0\u00c5\u00d7\u00cd\u00a1"));
    cmBank.setBounds(736, 520, 150, 32);
    super.addcom(cmBank, 0);
    
    lbBank = new JLabel(M.stou("\u00e0\u00c5\u00d7\u00cd\u00a1\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3"));
    lbBank.setBounds(648, 520, 80, 34);
    super.addcom(lbBank, 0);
    
    setBounds(92, 311, 983, 600);
  }
  
  /**
   * Today's date, read once when the frame is built; save and print reject any pay date before it.
   */
  String sysDate;
  String startDate;
  String endDate;
  String payDate;
  String printBankCode;
  String planType;
  /**
   * Three-digit item counter inside one 011 batch; createFileOutPut resets it at each batch
   * header, and getBuffer raises it for each detail line.
   */
  String strNum;
  /**
   * Batch number for 011 files, raised before each batch header, so the first header carries
   * 086000; it is not reset between saves in the same frame.
   */
  String batNum;
  /**
   * Index of the next slot in sumOfBatch and sumAmountOfBatch to use for a batch header.
   */
  int countBatch;
  
  DetailOutPutToBank_new() {
    super("DetailOutPutToBank");
    sysDate = DateInfo.sysDate();
    startDate = "00000000";
    endDate = "00000000";
    payDate = "00000000";
    printBankCode = "000";
    planType = "";
    strNum = M.clears('0', 3);
    batNum = "085999";
    countBatch = 0;
    // The widgets must exist before the styling and set-up calls below use them.
    panel_0();
    
    ButtonGroup bg = new ButtonGroup();
    GFX.setScreenColor(this, GFX.SoftBlue, GFX.ColorType);
    
    String imagePath = M.classPath("underwrite/directmarketing/pixs");
    AmateurGraphic.textButtonMaker(this, new Rectangle[] { btSearch.getBounds() }, new ImageIcon[][] { 
      { new ImageIcon(imagePath + "Menu/Button/Search_Purple.gif"), 
      new ImageIcon(imagePath + "Menu/Button/Search_PurpleBright.gif"), 
      new ImageIcon(imagePath + "Menu/Button/Search_PurpleBright.gif") } }, new JButton[] { btSearch }, 2);
    AmateurGraphic.textButtonMaker(this, new Rectangle[] { btPrint.getBounds() }, new ImageIcon[][] { 
      { new ImageIcon(imagePath + "Menu/Button/Print_Brown.gif"), 
      new ImageIcon(imagePath + "Menu/Button/Print_BrownBright.gif"), 
      new ImageIcon(imagePath + "Menu/Button/Print_BrownBright.gif") } }, new JButton[] { btPrint }, 2);
    
    tbContent.getTableHeader().setBackground(new Color(0, 100, 10));
    tbContent.getTableHeader().setForeground(Color.WHITE);
    // Reordering is switched off because cells are read by fixed column index.
    tbContent.getTableHeader().setReorderingAllowed(false);
    
    btSave.setIcon(new ImageIcon(imagePath + "diskettes.jpg"));
    
    dfPayDate.setVisible(false);
    lbPayDate.setVisible(false);
    
    // Fills the bank list and the channel list, then hides the channel pair and the save and print
    // area until the user needs them.
    setBank();
    showChannel(false);
    loadChannel();
    setScreen(false);
    
    setVisible(true);
  }
  
  /**
   * Each entry starts with a three-digit code followed by " : "; doButton takes the first three
   * characters as the bank code, and index 0 stays the placeholder that save and print reject.
   */
  void setBank() {
    String[] bankName = { M.stou("025 : \u00b8\u00b9\u00d2\u00a4\u00d2\u00c3\u00a1\u00c3\u00d8\u00a7\u00c8\u00c3\u00d5"), 
      M.stou("003 : \u00b8\u00b9\u00d2\u00a4\u00d2\u00c3\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be"), 
      M.stou("011 : \u00b8\u00b9\u00d2\u00a4\u00d2\u00c3\u00b7\u00cb\u00d2\u00c3\u00e4\u00b7\u00c2") };
    
    for (int i = 0; i < bankName.length; i++)
      cmBank.addItem(bankName[i]);
  }
  
  void showChannel(boolean start) {
    lbChannel.setVisible(start);
    cbChannelCode.setVisible(start);
  }
  
  /**
   * The channel list is shown only for pay type index 1, which is also the only case where
   * getChannelCode reads a code from it.
   */
  public void doComboBox(Object source) {
    if (source.equals(cbPayType)) {
      if (cbPayType.getSelectedIndex() == 1) {
        showChannel(true);
      } else {
        showChannel(false);
      }
      
    }
  }
  
  /**
   * Runs when a table row is edited; it finds the matching temp record and stores the row's check
   * state as sendStatus "Y" or "N", which createFileOutPut later uses to skip rows.
   */
  public void doMtable(Object source) {
    try {
      int row = tbContent.getSelectedRow();
      if (row < 0) return;
      String policyNo = ((String) tbContent.getValueAt(row, 3)).trim();
      String dueDate = ((String) tbContent.getValueAt(row, 2)).trim();
      String planCode = ((String) tbContent.getValueAt(row, 7)).trim();
      // The plan code is padded to four characters, the width given to planCode in searchData, so
      // the built key lines up with the stored key.
      planCode = TextUtility.fillString(planCode, 4, false);
      
      // The key is built as dueDate, planCode, policyNo, the order of the first key set in
      // searchData; showTable restores that key with start(0) when it finishes, so this lookup
      // depends on it being active.
      if (!temp.equal(dueDate + planCode + policyNo))
      {
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 Temp"));
      }
      
      boolean isSended = ((Boolean) tbContent.getValueAt(row, 0)).booleanValue();
      String sendStatus;
      if (isSended) {
        sendStatus = "Y";
      } else
        sendStatus = "N";
      temp.set("sendStatus", sendStatus);
      temp.update();
    } catch (Exception e) {
      System.out.println("Error : " + e.getMessage());
      Msg.msg(this, e.getMessage());
    }
  }
  
  /**
   * Adds each channel as "code:name" to the list after its placeholder; getChannelCode later takes
   * the first three characters of the chosen entry as the channel code.
   */
  void loadChannel() {
    try {
      TempFile result = DMChannel.getAllChannel();
      
      // An empty result shows a message and leaves only the placeholder in the list.
      if (result.fileSize() <= 0L) {
        throw new Exception(M.stou("load Channel false"));
      }
      
      boolean isNext = result.first();
      
      while (isNext)
      {
        cbChannelCode.addItem(result.get("channelCode") + ":" + result.get("channelName"));
        
        isNext = result.next();
      }
    }
    catch (Exception e) {
      Msg.msg(this, e.getMessage());
    }
  }
  
  /**
   * Shows or hides the save and print area as a group; the search branch calls it with true once
   * searchData returns without an exception.
   */
  void setScreen(boolean start) {
    btSave.setVisible(start);
    btPrint.setVisible(start);
    lbBank.setVisible(start);
    cmBank.setVisible(start);
    lbPayDate.setVisible(start);
    dfPayDate.setVisible(start);
  }
  
  /**
   * Writes the output file for one bank code by walking temp, skipping records whose sendStatus is
   * "N", and adding each written record's premium to a running total shown at the end.
   */
  public void createFileOutPut(String bankCode) throws Exception {
    String fileName = "";
    String needBankCode = "";
    String header = "";
    
    // This code goes into the file name; any other bank code leaves it empty.
    if (bankCode.compareTo("025") == 0) {
      needBankCode = "AYU";
    } else if (bankCode.compareTo("003") == 0) {
      needBankCode = "BBK";
    } else if (bankCode.compareTo("011") == 0) {
      needBankCode = "TMB";
    }
    
    // planType comes from the last search ("I", "O" or "P"), and the name is
    // /home/<user>/TL<start>-<end><code> plus a suffix per plan type, so a repeat run for the same
    // inputs writes to the same path.
    switch (planType.charAt(0)) {
    case 'I': 
      fileName = "/home/" + M.userName() + "/TL" + 
        dfStartDate.getText() + "-" + dfEndDate.getText() + 
        needBankCode + "_Month.txt";
      break;
    case 'O': 
      fileName = "/home/" + M.userName() + "/TL" + 
        dfStartDate.getText() + "-" + dfEndDate.getText() + 
        needBankCode + "_Ord.txt";
      break;
    case 'P': 
      fileName = "/home/" + M.userName() + "/TL" + 
        dfStartDate.getText() + "-" + dfEndDate.getText() + 
        needBankCode + "_Pa.txt";
    }
    
    FileOutputStream fos = new FileOutputStream(fileName);
    
    // Only bank 003 gets a tab-separated column header line; its detail lines from getBuffer use
    // the same tab layout.
    if (bankCode.compareTo("003") == 0) {
      header = "N Schedule Item\tSchedule Type\tStart Date\tEnd Date\tCurrency\tAmount\tMerchant Ref.\tPayer Name\tPayer Email\tRemark\tPay Method\tAccount\tHolder\tExp Month\tExp Year\tStatus\n";
      fos.write(header.getBytes());
    }
    
    // For 011, the batch totals are worked out from the table before writing, because each batch
    // header must state its item count and amount before the batch's lines follow it.
    if (bankCode.compareTo("011") == 0) {
      batch = getSumOfItem();
      sumOfBatch = ((String[]) batch[0]);
      sumAmountOfBatch = ((String[]) batch[1]);
      countBatch = 0;
    }
    
    int count = 0;
    String amount = "0";
    // Records marked "N" are neither written nor counted, and count, the number of lines written,
    // decides where a new 011 batch begins.
    String buffer; for (boolean isNext = temp.first(); isNext; isNext = temp.next()) {
      if (temp.get("sendStatus").compareTo("N") != 0)
      {
        amount = M.addnum(amount, temp.get("lifePremium"));
        
        // a batch header line opens every block of 999 items
        if ((bankCode.compareTo("011") == 0) && 
          ((count == 0) || (count % 999 == 0)))
        {
          // Raising batNum before writing the header means the detail lines that getBuffer writes
          // next repeat this same number.
          batNum = M.addnum(batNum, "1");
          buffer = "";
          buffer = buffer + "" + "12" + 
            M.setlen(batNum, 6) + " " + "000";
          // countBatch picks the slot for this batch, so the nth header uses the nth entries from
          // getSumOfItem.
          buffer = buffer + M.setlen(sumOfBatch[countBatch], 4);
          buffer = buffer + M.setlen(sumAmountOfBatch[countBatch], 10) + "00" + 
            "110228418" + " " + "0RPS" + "00000000" + 
            M.clears(' ', 23) + "000000" + "RPS " + M.clears(' ', 52);
          
          buffer = buffer + "\r" + "\n";
          fos.write(buffer.getBytes());
          countBatch++;
          
          // Resetting strNum makes getBuffer number the items of each batch from 001.
          strNum = M.clears('0', 3);
        }
        
        // getBuffer gets a copy of the current record rather than the file itself.
        Record ar1 = temp.copy();
        buffer = getBuffer(ar1, bankCode, payDate);
        fos.write(buffer.getBytes());
        ar1 = null;
        count++;
      }
    }
    fos.close();
    
    // The closing message lists the file path, the date range, the number of lines written and the
    // total premium formatted by M.edits.
    String plan = M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8") + 
      DateInfo.formatDate(1, dfStartDate.getText()) + "-" + 
      DateInfo.formatDate(1, dfEndDate.getText());
    Msg.msg(this, M.stou("\u00ca\u00c3\u00e9\u00d2\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7 ") + "\n" + 
      M.stou("\u00aa\u00d7\u00e8\u00cd  ") + fileName + "\n" + 
      plan + " " + "\n" + 
      M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4  ") + count + M.stou("  \u00c3\u00d2\u00c2") + "\n" + 
      M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4  ") + M.edits(amount) + M.stou("  \u00ba\u00d2\u00b7"));
  }
  
  // returns { item count per batch, amount per batch }
  public Object[] getSumOfItem() throws Exception {
    String[] amountOfSum = null;
    String[] numberOfSum = null;
    
    String sum = "0";
    int numByte = 0;
    int row = tbContent.getRowCount();
    System.out.println("row : " + row);
    
    // Rounds the row count divided by 999 upward to get the number of batch slots: for 1500 rows
    // the whole part is 1 and the fraction is non-zero, so two slots are made, while 999 rows give
    // exactly one.
    String rem = M.divide(M.itoc(row), "999", 1);
    int pos = rem.indexOf(".");
    String start = "1";
    if (pos != 0) {
      start = rem.substring(0, pos);
      if (M.cmps(rem.substring(pos + 1), "0") > 0)
      {
        start = M.addnum(start, "1");
      }
    }
    
    amountOfSum = new String[M.ctoi(start)];
    numberOfSum = new String[M.ctoi(start)];
    int countItem = 0;
    // Only checked rows are added, taking the premium from column 11; the current slot is
    // rewritten after each checked row, so it always holds the latest running totals.
    for (int i = 0; i < row; i++) {
      boolean isSended = ((Boolean) tbContent.getValueAt(i, 0)).booleanValue();
      if (isSended) {
        sum = M.addnum(sum, ((String) tbContent.getValueAt(i, 11)).trim());
        countItem++;
        
        if ((i % 999 == 0) && (i != 0))
        {
          amountOfSum[numByte] = sum;
          numberOfSum[numByte] = M.itoc(countItem - 1);
          sum = "0";
          numByte++;
          countItem = 1;
        }
        else
        {
          amountOfSum[numByte] = sum;
          numberOfSum[numByte] = M.itoc(countItem);
        }
      }
    }
    
    return new Object[] { numberOfSum, amountOfSum };
  }
  
  /**
   * Builds one output line from a single record, using a fixed layout for each of the bank codes
   * 025, 003 and 011; any other code returns an empty string.
   */
  String getBuffer(Record temp, String bankCode, String payDate) throws Exception {
    String line = "";
    
    if (bankCode.compareTo("025") == 0)
    {

      // tot is the total length of policy number, pay period and due date, padded to 25
      // characters: with lengths 8, 6 and 8, tot is 22 and three spaces follow.
      int tot = (temp.get("policyNo") + temp.get("payPeriod")).length() + 
        temp.get("dueDate").length();
      
      String buffer = "999000649" + temp.get("policyNo") + temp.get("payPeriod") + 
        temp.get("dueDate") + M.clears(' ', 25 - tot);
      // The card number is used only when it is exactly 16 characters after trimming; otherwise 16
      // zeros take its place.
      if (temp.get("creditNo").trim().length() == 16) {
        buffer += temp.get("creditNo").trim();
      } else
        buffer = buffer + M.clears('0', 16);
      
      String amount = temp.get("lifePremium");
      int len = amount.trim().length();
      buffer = buffer + "1111";
      
      // The premium is left-padded with zeros to nine characters and followed by "00": "1500" has
      // length 4, so five zeros give "000001500" and then "00".
      buffer = buffer + M.clears('0', 9 - len);
      buffer = buffer + amount.trim() + "00";
      
      String name = temp.get("firstName") + " " + temp.get("lastName");
      int nameLen = name.length();
      // The name is cut or space-padded to exactly 26 characters so the fields after it keep their
      // positions.
      if (nameLen > 26) {
        buffer += name.substring(0, 26);
      } else if (nameLen == 26) {
        buffer += name;
      } else
        buffer = buffer + name + M.clears(' ', 26 - nameLen);
      buffer = buffer + M.clears(' ', 60);
      
      buffer = buffer + M.clears(' ', 7);
      
      buffer = buffer + "99999";
      buffer = buffer + "\r" + "\n";
      
      line = buffer;
    }
    else if (bankCode.compareTo("003") == 0)
    {
      // The card type comes from the first digit of the card number: '4' gives VISA and anything
      // else MASTER.
      String cardType = "MASTER";
      if (temp.get("creditNo").charAt(0) == '4') {
        cardType = "VISA";
      }
      // payDate is read as YYYYMMDD, and 543 is subtracted from its year for both the start and
      // end date columns, the same shift the 011 branch applies to the due date.
      String tempYear = M.subnum(payDate.substring(0, 4), "0543");
      line = 
        "1" + "\t" + "Day" + "\t" + tempYear + payDate.substring(4) + "\t" + tempYear + payDate.substring(4) + "\t" + 764 + "\t" + temp.get("lifePremium") + "\t" + temp.get("policyNo") + temp.get("payPeriod") + "\t" + "DM" + "\t" + "email" + "\t" + temp.get("dueDate") + "\t" + cardType + "\t" + temp.get("creditNo") + "\t" + temp.get("ownerName") + "\t" + "12" + "\t" + "2999" + "\t" + "Active" + "\n";
    }
    else if (bankCode.compareTo("011") == 0) {
      // The counter goes from "000" to "001" and so on; setlen keeps it three characters wide.
      strNum = M.setlen(M.addnum(strNum, "1"), 3);
      
      String buffer = "";
      // A "22" detail record carries the same batch number as the "12" header that
      // createFileOutPut wrote just before it.
      buffer = buffer + "" + "22" + 
        M.setlen(batNum, 6) + " ";
      
      buffer = buffer + strNum + "0";
      if (temp.get("creditNo").trim().length() == 16) {
        buffer += temp.get("creditNo").trim();
      } else
        buffer = buffer + M.clears('0', 16);
      buffer = buffer + "40";
      
      // The premium is fitted to eight characters by setlen and followed by "00".
      buffer = buffer + M.setlen(temp.get("lifePremium").trim(), 8) + "00";
      
      // due date as DDMMYY in the Christian era
      buffer = buffer + temp.get("dueDate").substring(6) + temp.get("dueDate").substring(4, 6) + M.subnum(temp.get("dueDate").substring(0, 4), "543").substring(2);
      
      String effectiveDate = temp.get("effectiveDate");
      
      // Six zeros come first, then policy number and pay period, the effective date twice, the
      // channel code, and then the fixed text fields.
      buffer = buffer + M.clears('0', 6) + 
        temp.get("policyNo") + temp.get("payPeriod") + 
        effectiveDate + 
        effectiveDate + 
        temp.get("channelCode") + 
        "0RPS" + "Example Insurer " + M.clears(' ', 9);
      
      buffer = buffer + "Bangkok" + M.clears(' ', 6);
      
      buffer = buffer + "TH";
      buffer = buffer + temp.get("expiryDate");
      buffer = buffer + M.clears(' ', 11);
      buffer = buffer + "\r" + "\n";
      
      line = buffer;
    }
    
    return line;
  }
  
  /**
   * Sends the temp file name, plan type, pay date and bank code to a remote save service. It
   * returns true only when the service's error vector is empty; with errors it shows them in a
   * dialog and returns false, and a non-zero status becomes an exception.
   */
  public boolean saveFile(String payDate, String bankCode) throws Exception
  {
    boolean status = false;
    String[] inVar = { temp.name(), planType, payDate, bankCode };
    
    System.out.println("planType : " + planType + "\ttempName : " + temp.name());
    
    Result rs = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.directmarketing.SaveFileRecuringOutput", inVar);
    System.out.println("SaveFile status : " + rs.status());
    
    if (rs.status() == 0) {
      Vector vErr = (Vector)rs.value();
      System.out.println("vErr size : " + vErr.size());
      
      if (vErr.size() == 0) {
        status = true;
      } else
        new DlgRecuringErr(this, vErr);
    } else {
      throw new Exception((String)rs.value());
    }
    
    return status;
  }
  
  /**
   * Handles the save, print and search buttons; any exception in a branch ends as a message box,
   * so a failed step leaves the screen as it was.
   */
  public void doButton(Object source)
  {
    try {
      String bankCode;
      if (source.equals(btSave)) {
        // Saving does nothing, with no message, when the table is empty or temp holds no records.
        if ((tbContent.getRowCount() <= 0) || (temp.fileSize() <= 0L))
        {
          return;
        }
        
        payDate = dfPayDate.getText();
        if (!M.dateok(payDate)) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
          return;
        }
        
        // A result of -1 means the pay date falls before today.
        if (M.cmps(payDate, sysDate) == -1) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00b9\u00e9\u00cd\u00c2\u00a1\u00c7\u00e8\u00d2\u00c7\u00d1\u00b9\u00bb\u00d1\u00a8\u00a8\u00d8\u00ba\u00d1\u00b9"));
          return;
        }
        // A pay date more than five days after today needs confirmation, and a dialog return of 2
        // stops the save.
        if ((DateInfo.calDay(sysDate, payDate) > 5) && 
          (Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00e0\u00a1\u00d4\u00b9 5 \u00c7\u00d1\u00b9  \u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00b7\u00d3\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cb\u00c3\u00d7\u00cd\u00e4\u00c1\u00e8(Yes/No)"), 101, 
          3) == 2)) {
          return;
        }
        // Index 0 is the placeholder entry, so a real bank must be chosen.
        if (cmBank.getSelectedIndex() <= 0) {
          Msg.msg(this, M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00e0\u00c5\u00d7\u00cd\u00a1\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3"));
          return;
        }
        
        // Takes the leading three-digit code from an entry such as "025 : ...".
        bankCode = ((String)cmBank.getSelectedItem()).substring(0, 3);
        System.out.println("payDate : " + payDate + "  bankCode : " + bankCode);
        
        // The file is written only after the save service reports no errors, so a rejected save
        // leaves no output file.
        if (!saveFile(payDate, bankCode)) {
          return;
        }
        
        createFileOutPut(bankCode);
        
        return;
      }
      if (source.equals(btPrint)) {
        // Printing repeats the same pay date checks as saving but does not call the save service.
        if (temp.fileSize() == 0L) { return;
        }
        if (cmBank.getSelectedIndex() <= 0) {
          Msg.msg(this, M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00e0\u00c5\u00d7\u00cd\u00a1\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3"));
          return;
        }
        
        payDate = dfPayDate.getText();
        if (!M.dateok(payDate)) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
          return;
        }
        if (M.cmps(payDate, sysDate) == -1) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00b9\u00e9\u00cd\u00c2\u00a1\u00c7\u00e8\u00d2\u00c7\u00d1\u00b9\u00bb\u00d1\u00a8\u00a8\u00d8\u00ba\u00d1\u00b9"));
          return;
        }
        if ((DateInfo.calDay(sysDate, payDate) > 5) && 
          (Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00e8\u00a7\u00b5\u00d1\u00b4\u00e0\u00a7\u00d4\u00b9\u00e0\u00a1\u00d4\u00b9 5 \u00c7\u00d1\u00b9  \u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00b7\u00d3\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cb\u00c3\u00d7\u00cd\u00e4\u00c1\u00e8(Yes/No)"), 101, 
          3) == 2)) {
          return;
        }
        
        // substring(5) drops the code and colon, leaving the text from the space before the bank
        // name.
        printBankCode = ((String)cmBank.getSelectedItem()).substring(5);
        
        ViewOfOutPutToBank_new render = new ViewOfOutPutToBank_new();
        render.printBody(temp, startDate, endDate, printBankCode, payDate);
        
        // The report view built from temp is sent to the "report" print queue at a page size of
        // 8.2 by 11.6, covering all of its pages.
        Mrender rnd = PrintQueue.renderer("report");
        rnd.setPageSize(8.2F, 11.6F);
        rnd.render(render, 0, render.getPageCount() - 1);

      }
      else if (source.equals(btSearch)) {
        // The table is cleared first, so a search that fails validation leaves it empty.
        SCR.initTable(tbContent);
        
        startDate = dfStartDate.getText();
        endDate = dfEndDate.getText();
        
        if (!M.dateok(startDate)) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00e0\u00c3\u00d4\u00e8\u00c1\u00b5\u00e9\u00b9\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
          return;
        }
        if (!M.dateok(endDate)) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00d4\u00e9\u00b9\u00ca\u00d8\u00b4\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
          return;
        }
        // Dates are YYYYMMDD, and only the month digits at positions 4 and 5 are compared here.
        if (!startDate.substring(4, 6).equals(endDate.substring(4, 6))) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00aa\u00e8\u00c7\u00a7\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00e4\u00c1\u00e8\u00cd\u00c2\u00d8\u00e8\u00e3\u00b9 \u00bb\u00d5 \u00cb\u00c3\u00d7\u00cd \u00e0\u00b4\u00d7\u00cd\u00b9 \u00e0\u00b4\u00d5\u00c2\u00c7\u00a1\u00d1\u00b9"));
          return;
        }
        
        if (M.cmps(endDate, startDate) == -1) {
          Msg.msg(this, M.stou("\u00c3\u00d0\u00ba\u00d8\u00c7\u00d1\u00b9\u00ca\u00d4\u00e9\u00b9\u00ca\u00d8\u00b4\u00b9\u00e9\u00cd\u00c2\u00a1\u00c7\u00e8\u00d2\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00b5\u00e9\u00b9"));
          return;
        }
        
        // Plan type index 0, 1 and 2 maps to "O", "I" and "P", the letters createFileOutPut uses
        // to pick the file suffix.
        switch (cbPlanType.getSelectedIndex()) {
        case 0: 
          planType = "O";
          break;
        case 1: 
          planType = "I";
          break;
        case 2: 
          planType = "P";
        }
        
        // Pay type index 1 needs a real channel, because index 0 of the channel list is its
        // placeholder.
        if ((cbPayType.getSelectedIndex() == 1) && (cbChannelCode.getSelectedIndex() == 0)) {
          Msg.msg(this, M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00e0\u00c5\u00d7\u00cd\u00a1\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7"));
          return;
        }
        String channelCode = getChannelCode();
        
        System.out.println("startDate : " + startDate + " endDate : " + endDate + " planType : " + planType + " channelCode : " + channelCode);
        
        searchData(channelCode);
        setScreen(true);
      }
    } 
    catch (Exception e)
    {
      Msg.msg(this, e.getMessage());
    }
  }
  
  /**
   * Maps the pay type to a channel code: index 0 gives "000", index 2 gives "999", and index 1
   * gives the first three characters of the chosen channel.
   */
  String getChannelCode()
  {
    String channelCode = "";
    
    switch (cbPayType.getSelectedIndex()) {
    case 0: 
      channelCode = "000";
      break;
    case 1: 
      channelCode = ((String)cbChannelCode.getSelectedItem()).substring(0, 3);
      break;
    case 2: 
      channelCode = "999";
    }
    
    return channelCode;
  }
  
  /**
   * Asks a remote file maker to build the report for the current dates, plan type and channel,
   * waits for its entry in the status table, and on success loads the file into a new temp file
   * and fills the table.
   */
  void searchData(String channelCode) throws Exception {
    System.out.println("------ searchData");
    
    Result rs = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.FileMaker", new String[] {
      "dmapp", "rte.bl.underwrite.directmarketing.SearchReportCreditCard_new", "rptcunw", startDate, endDate, 
      planType, channelCode, "b" });
    System.out.println("result status : " + rs.status());
    if (rs.status() == 0) {
      String fileName = (String)rs.value();
      System.out.println(fileName + "FileName");
      // The status table is keyed by the returned file name; the loop below leaves only through
      // the return or one of the exceptions.
      Mrecord md = CFile.opens("reportstatus@dmapp");
      System.out.println("reportstatus : " + md.get("status"));
      int check = 1;
      // poll once a second until the report file has been registered
      for (;;) { if (md.equal(fileName)) {
          // Status '0' means the report can be loaded; '1' and any other status each throw their
          // own message, and the second one includes the file name.
          if (md.get("status").charAt(0) == '0') {
            String[] ts = { "planCode", "policyNo", 
              "firstName", "lastName", "creditNo", 
              "expiryDate", "lifePremium", "channelCode", 
              "payPeriod", "dueDate", 
              "phoneNumber", "mobilePhone", "effectiveDate", 
              "mode", "requestDate", "policyStatus", "ownerName", 
              "preDate", "modeDM", "modeMaster", "sendStatus" };
            // Widths match the field names above by position, 21 each, so adding a field means
            // adding its width at the same index.
            int[] is = { 4, 8, 30, 30, 
              20, 4, 9, 3, 
              6, 8, 
              10, 10, 8, 
              1, 4, 1, 90, 
              2, 1, 1, 1 };
            
            Assemble as = new Assemble();
            MasicInputStream mis = new MasicInputStream(fileName);

            // Each search builds a new temp file, replacing the one from any earlier search.
            temp = new TempMasicFile("dmapp", ts, is);
            // Key 0 (dueDate, planCode, policyNo) serves doMtable lookups, and key 1 (preDate,
            // planCode, policyNo, dueDate) sets the order showTable lists rows in.
            temp.keyField(false, false, new String[] { "dueDate", "planCode", "policyNo" });
            temp.keyField(false, false, new String[] { "preDate", "planCode", "policyNo", 
              "dueDate" });
            temp.buildTemp();
            // Assemble copies the report stream into temp before anything reads it.
            as.getFile(mis, temp);
            System.out
              .println("temp size : " + temp.fileSize());
            // With no records the table stays empty, though the search branch still shows the save
            // and print area afterwards.
            if (temp.fileSize() > 0L) {
              showTable();
            }
            return;
          }
          else {
            if (md.get("status").charAt(0) == '1') {
              throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
            }
            
            throw new Exception(M
              .stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 \u00ca\u00c3\u00e9\u00d2\u00a7\u00e1\u00bf\u00e9\u00c1\u00e0\u00be\u00d7\u00e8\u00cd\u00b7\u00d3\u00c3\u00d2\u00c2\u00a7\u00d2\u00b9 (") + fileName + ")");
          }
        }
        else
        {
          System.out.println("Ask for FileName   " + check++);
          Thread.sleep(1000L);
        }
      }
    } else {
      throw new Exception(M.stou("Call SearchReportCreditCard_new : " + (String)rs.value()));
    }
  }
  
  /**
   * Walks temp in key 1 order and adds one table row per record, except for records whose two mode
   * flags disagree, which are reported and deleted from temp.
   */
  void showTable() throws Exception
  {
    int count = 0;
    // Key 1 is used only for the listing; start(0) at the end brings back the key that doMtable
    // depends on.
    temp.start(1);
    
    boolean status = temp.first();
    while (status) {
      System.out.println(temp.get("policyNo") + "  " + temp.get("modeMaster") + "  " + temp.get("modeDM"));
      String masterName = "";
      
      Vector masterVt = DMUtility.getMasterNameVector(temp.get("policyNo"));
      if (masterVt.size() > 0) {
        masterName = (String)masterVt.elementAt(1) + " " + (String)masterVt.elementAt(2);
      }
      
      // An all-zero pay period stays "000000" rather than the stored value.
      String tempPayPeriod = "000000";
      if (!M.itis(temp.get("payPeriod"), '0')) {
        tempPayPeriod = temp.get("payPeriod");
      }
      String payPeriod;
      // Individual DM plans split the period 4/2 and others 2/4, so "123456" shows as "1234/56" or
      // "12/3456".
      if (DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))) {
        payPeriod = tempPayPeriod.substring(0, 4) + "/" + tempPayPeriod.substring(4);
      } else {
        payPeriod = tempPayPeriod.substring(0, 2) + "/" + tempPayPeriod.substring(2);
      }
      String creditNo = "";
      // A non-zero card number is shown in groups of four, which reads the first 16 characters.
      if (!M.itis(temp.get("creditNo"), '0')) {
        creditNo = temp.get("creditNo").substring(0, 4) + "-" + 
          temp.get("creditNo").substring(4, 8) + "-" + 
          temp.get("creditNo").substring(8, 12) + "-" + 
          temp.get("creditNo").substring(12, 16);
      } else {
        creditNo = "0000000000000000";
      }
      
      // A record with modeMaster "1" and modeDM "0" is reported and deleted, and it is not
      // counted, so the Order column stays consecutive.
      if ((temp.get("modeMaster").compareTo("1") == 0) && (temp.get("modeDM").compareTo("0") == 0))
      {
        Msg.msg(this, M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec " + temp.get("policyNo") + " mode \u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e4\u00c1\u00e8\u00ca\u00d1\u00c1\u00be\u00d1\u00b9\u00b8\u00ec\u00a1\u00d1\u00ba DM"));
        
        temp.delete();
      }
      else {
        count++;
        // The check column starts ticked only when the stored sendStatus is "Y".
        tbContent.appendRow(new Object[] { new Boolean(temp.get("sendStatus").compareTo("Y") == 0), M.itoc(count), 
          temp.get("dueDate"), temp.get("policyNo"), payPeriod, masterName, 
          temp.get("channelCode"), temp.get("planCode"), 
          creditNo, temp.get("effectiveDate"), 
          StatusInfo.modeStatus(temp.get("mode")), temp.get("lifePremium") });
      }
      
      status = temp.next();
    }
    temp.start(0);
  }
  
  /**
   * 201 is WindowEvent.WINDOW_CLOSING, so closing the window disposes the frame.
   */
  public void processWindowEvent(WindowEvent evt) {
    if (evt.getID() == 201)
      dispose();
  }
  
  /**
   * Only builds the frame; the constructor itself makes it visible.
   */
  public static void main(String[] args) {
    DetailOutPutToBank_new tf2 = new DetailOutPutToBank_new();
  }
}
