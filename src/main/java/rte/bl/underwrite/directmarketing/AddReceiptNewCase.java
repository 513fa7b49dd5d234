/*
 * Dialog that takes a customer's first and last name and either fills a receipt slot for a
 * matching lead or prints a form letter for that name. The mode flag, kept in PA, picks the lead
 * file and receipt fields for the money-transfer case or the policy-lead file for the
 * premium-payment case. On any button, doButton first calls checkReceipt. That method scans the
 * lead file for the name and, when a policy address record is found, writes the policy number into
 * the first of ten empty slots and shows the policy. Only when no slot is filled are both names
 * required and the lead.ini template (plus lead1.ini in premium mode) filled and printed, followed
 * by doPrint.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import manit.ISfield;
import manit.M;
import manit.Mdialog;
import manit.Mrecord;

import unnamed.PrintPolicySystem;

import utility.cfile.CFile;
import utility.support.OFile;
import utility.support.OString;

class AddReceiptNewCase extends Mdialog
{
  JLabel lbFirst,lbLast,lbTitle;
  JLabel lbLead1;
  JLabel lbLead2;
  ISfield isfFirst,isfLast;
  JButton btOK,btCancel;
  String path;
  boolean PA;
  String lead;
  

  PrintPolicySystem ps;

  
  AddReceiptNewCase(PrintPolicySystem aps,boolean mode)
  {
    super(aps);
    ps = aps;
    s.ong("layout/com/bean/cdirectmarketing/ol_AddReceiptNewCase.ong",this,_pr);
    lbTitle = s.label("lbTitle"); 
    lbLead1 = s.label("lbLead1");
    lbLead2 = s.label("lbLead2");
    lbFirst = s.label("lbFirst");isfFirst = (ISfield)s.userField("isfFirst");
    lbLast = s.label("lbLast");isfLast = (ISfield)s.userField("isfLast");
    
    btOK = s.button("btOK");
    btCancel = s.button("btCancel");
    
    // Tab order cycles from first name to last name, OK, Cancel and back to first name.
    isfFirst.setFocusNext(isfLast);
    isfLast.setFocusNext(btOK);
    btOK.setNextFocusableComponent(btCancel);
    btCancel.setNextFocusableComponent(isfFirst);
    
    
    panel_0();
    // True mode shows the money-transfer title and one lead text. False mode shows the
    // premium-payment title and puts a second lead text from lead1.ini in lbLead2.
    if(mode)
    {
      lead = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead.ini");
      lbTitle.setText("เพิ่มข้อมูลการโอนเงิน บริษัท ตัวอย่าง จำกัด");
      lbLead1.setText(lead);
      lbLead2.setVisible(false);
    }
    else
    {
      lead = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead.ini");
      lbTitle.setText("เพิ่มข้อมูลการชำระเบี้ย บริษัท ตัวอย่าง จำกัด");
      lbLead1.setText(lead);
      
      lead = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead1.ini");
      lbLead2.setText(lead);
    }
    
    s.show();
    PA = mode;
    
    
  }

  void panel_0()
  {  
  }

  /**
   * On window closing, cancels and, when the dialog is modal, disposes it before the event reaches
   * Mdialog.
   */
  public void processWindowEvent(WindowEvent e)
  {   
    if (e.getID()==WindowEvent.WINDOW_CLOSING)
    {
      cancelClose();
      if (_style==MODAL) dispose();
    }
    super.processWindowEvent(e);
    
  }
  
  public void doButton(Object ae)
  {

    String fname ="";
    String lname ="";
    // Names are trimmed and upper-cased, matching the upper-cased key that checkReceipt builds.
    lname = isfLast.getText().trim().toUpperCase();
    fname = isfFirst.getText().trim().toUpperCase();
    
    // A true result means a receipt slot was already written and the policy shown, so nothing is
    // printed.
    if(checkReceipt())
    {
      return;
    }
    
    if(fname.equals("" ))
    {
      isfFirst.requestFocusLater();
      return;
    }
    if(lname.equals("") )
    {
      isfLast.requestFocusLater();
      return;
    }
    if(btCancel==ae)
    {
      cancelClose();dispose();
      return;
    }
    if(btOK==ae)
    {
      if(PA)
      {
        lead = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead.ini",320);
      }
      else
      {
        lead = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead.ini",320);
        String lead1 = M.load("/rte/bl/underwrite/datarequest/partnerACT/lead1.ini",320);
        // In premium mode the two templates are joined with M.malfun between them before the
        // placeholders are replaced.
        lead+= M.malfun;
        lead+= lead1;
      }

      // In the template, @#1 stands for the first name and @#2 for the last name.
      lead =  M.replace(lead,"@#1",fname);
      lead =  M.replace(lead,"@#2",lname);

      // After splitting on "@#", the first piece that starts with a quote followed by '@' becomes
      // the whole text to print, and its index px shortens the padding. If no piece matches, the
      // full filled template is printed and px stays 0.
      String data[] = M.replace(lead,"@#").split("@#");
      int px=0;
      for (int jd=0;jd<data.length;jd++)
      {
        if(data[jd].startsWith("\"@"))
        {
          lead = data[jd];
          px = jd;
          break;
          
        }
      }
      
      // pad to the end of the form and feed the page
      for (int pp = px;pp<176;pp++)
      {
        // Adds 176 minus px newlines, e.g. px 3 gives 173, before the form feed.
        lead+="\n";
      }
      lead+="\f";
      // The print job is opened, sent and closed before the wait on sync.
      ps.pr = ps.pr.startPrint("N");
      ps.pr.send(lead);
      ps.closePrint();
    
      try
      {
        String f = "/receipt/directmarketing/";
        int num = OFile.flist(f).size();
        // The sync target is 10 minus the number of entries listed in /receipt/directmarketing/,
        // e.g. 4 files give 6.
        num = 10-num;
        // wait until the printer has synchronised with the pending receipts
        while(!ps.pr.sync(num))
        {
        }
      }
      catch(Exception ex)
      {
        // A failure while waiting is only printed, and doPrint still runs.
        ex.printStackTrace();
      }
      
      doPrint();
      
    }
  }
  
  /**
   * Returns true only after writing a policy number into a free receipt slot. It reads the lead
   * file from the start and collects each record whose cusNo cusName path equals 30 spaces, first
   * name, 30 spaces, last name. It skips smaller keys and stops at the first larger one, so it
   * relies on records arriving in key order. It returns false if nothing matches, no address
   * record is found or every slot is full.
   */
  private boolean checkReceipt()
  {
    Mrecord ri = null;
    if(PA)
    {
      ri = CFile.opens(DirectMarketConstants.LEAD_FILE);
    }
    else
    {
      ri = CFile.opens(DirectMarketConstants.LEAD_POL_FILE);
    }
    Vector vFT = new Vector();

    String firstname    = isfFirst.getText().trim().toUpperCase();
    String lastname    = isfLast.getText().trim().toUpperCase();
    String stuffB = M.setfill("",30,' ')+firstname+M.setfill("",30,' ')+lastname;
    
    boolean found = ri.readNext();
    while(found)
    {
      
      if(M.strSORT(M.path(ri,"cusNo cusName"),stuffB)==0)
      {
        vFT.addElement(OString.vectorToArray(ri.fillVectorEur()));
      }
      else if(M.strLT(M.path(ri,"cusNo cusName"),stuffB))
      {
        found = ri.readNext();
        continue;
      }
      else
      {
        break;
      }

      found = ri.readNext();
    }
    if(vFT.size()==0)
    {
      return false;
    }
    
    Vector mngV = null;
    for(int i=0;i<vFT.size();i++)
    {
      mngV = (Vector)vFT.elementAt(i);
      // Loads the saved match back into ri, so the slot fields read and rewritten below belong to
      // this lead.
      OString.arrayToVector(mngV,ri);
      CFile.record rc = CFile.openr(DirectMarketConstants.POLADDR_FILE);
      
      if(rc.table.readFound(mngV))
      {
        
        rc.table.fillVector();
        // put the policy into the first free receipt slot
        for(int j=0;j<10;j++)
        {
          if(PA)
          {
            if(ri.get("dirPAreceiptNo"+(j+10)).trim().equals(""))
            {
              ri.put("dirPAreceiptNo"+(j+10),rc.get("policyNo"));
              rc.field("formCnt");
              rc.cset("f"+(j+1),rc.get("formCnt"));
              ri.rewrite();
              rc.freefield();
              showPolInfo(rc.table);
              return true;
            }
          }
          else
          {
            if(ri.get("f"+(j+11)).trim().equals(""))
            {
              ri.put("f"+(j+11),rc.get("policyNo"));
              rc.field("formCnt");
              rc.cset("policy_"+(j+1),rc.get("formCnt"));
              ri.rewrite();
              rc.freefield();
              showPolInfo(rc.table);
              return true;
            }
          }
        }
        
      }
    }
   
    return false;
    
  }
  /**
   * Looks the names up in the lead file by a key padded to 30 characters each, then by opening on
   * the two name fields, then in the reserve file, and returns true on the first hit. Here the
   * names are trimmed but not upper-cased.
   */
  private boolean haveReserve()
  {
    String fname = isfFirst.getText().trim();
    String lname = isfLast.getText().trim();
    String fldFirst = isfFirst.getFieldName();
    String fldLast = isfLast.getFieldName();
    Mrecord r = null;
    if(PA)
    {
      r = s.opens("drposlead@"+user);
    }
    else
    {
      r = s.opens("dirposleadpol@"+user);
    }
    if(r.equal(M.setfill(fname,30,' '), M.setfill(lname,30,' ')))
    {
      return true;
    }
    else if(r.open("drposlead@"+user,fldFirst+" + "+fldLast,new String[]{fname,lname}))
    {
      if(r.readFound(new String[]{fname,lname}))
      {
        return true;
      }
    }
    if(PA)
    {
      r = s.opens("drposreserve@"+user);
    }
    else
    {
      r = s.opens("dirposreservepol@"+user);
    }
    if(r.readFound(new String[]{fname,lname}))
    {
      return true;
    }
    return false;
  }
  
  /**
   * Fills the name placeholders, then calls M.replace for "@#" once per data entry. It pads with
   * 161 newlines because k stays 0, adds a form feed and writes the text with M.pl rather than to
   * the printer.
   */
  private void printScreen(String lead,String data[])
  {
	lead = M.replace(lead,"@#1",isfFirst.getText());
	lead = M.replace(lead,"@#2",isfLast.getText());
	int k=0;
	lead = M.replace(lead,"@#");
	for(int i=0;i<data.length;i++)
	{
	  lead = M.replace(lead,"@#",data[i]);
        }
      
	
	for (int pp = k;pp<161;pp++)
	{
	  lead+="\n";
        }
        lead+="\f";
	M.pl(lead);
	
        
  }
}
