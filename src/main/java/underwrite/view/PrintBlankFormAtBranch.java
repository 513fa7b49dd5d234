/*
 * Shows a table of blank forms that can be ticked, then draws the ticked ones as pages with
 * BlankForm and sends them to a printer or to a screen preview. panel_0 builds the toolbar, the
 * table and the chkIslam checkbox. initForm then adds one row per form, and doToolBar reads those
 * rows when the print button fires. Form codes "AGE" and "HIV" first collect extra input: a year
 * through KeyInput, or provinces through DlgHIVProvince. The isbraprint flag, set only by the
 * String constructor, decides between printer output and screen preview.
 */
package underwrite.view;

import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;

import manit.M;
import manit.Mbar;
import manit.Mframe;
import manit.Mprint;
import manit.MprintDot;
import manit.Mscreen;
import manit.Msg;
import manit.Mtable;
import manit.Tfield;

import utility.printer.PrintUtility;
import utility.screen.KeyInput;
import utility.support.DateInfo;

public class PrintBlankFormAtBranch extends Mframe{
   /**
    * Three columns in field order: tick, display text and form code. Column 2 holds the code that
    * doToolBar passes to BlankForm.drawForm.
    */
   Mtable tbFormList;
   /**
    * Its selected state is the first argument to drawForm for every ticked form except "AGE",
    * which always gets false.
    */
   JCheckBox chkIslam;
   Mbar bar;
   /**
    * Must run before initForm, because initForm appends rows to the tbFormList created here.
    */
   void panel_0() {
      int   x, y;
      bar = setToolBar();
      bar.printButton();

      String[] field = new String[] {
          M.stou("\u00e0\u00c5\u00d7\u00cd\u00a1"),
          M.stou("\u00a4\u00d3\u00cd\u00b8\u00d4\u00ba\u00d2\u00c2"),
          M.stou("Code")
      };
      // Only the tick column can be edited, so the user can choose forms but cannot change their
      // text or codes.
      boolean[] enable = new boolean[] {true,false,false};
      // Holds one default per column in the same order as field: a Boolean for the tick column and
      // empty strings for the two text columns.
      Object[] defval = new Object[]{new Boolean(true),"",""};
      tbFormList = new Mtable(field);
      tbFormList.setCellEditor(0, new JCheckBox());
      tbFormList.setCellEditor(1, new Tfield());
      tbFormList.setCellEditor(2, new Tfield());
      // The three widths add up to 76 + 379 + 82 = 537, which fits inside the 539-pixel table
      // width set below.
      tbFormList.setColumnWidth(0,  76);
      tbFormList.setColumnWidth(1, 379);
      tbFormList.setColumnWidth(2,  82);
      tbFormList.setEditable(enable);
      tbFormList.initRow(defval);

      x=25; y=70;
      tbFormList.setBounds(x,y,  539, 299);
      addcom(tbFormList, 0);

      chkIslam = new JCheckBox(M.stou("\u00ca\u00d3\u00cb\u00c3\u00d1\u00ba\u00b5\u00d0\u00a1\u00d2\u00bf\u00d8\u00c5"));
      chkIslam.setBounds(23, 18, 148, 30);
      addcom(chkIslam, 0);
            
      setBounds(180, 100, 598, 499);
   }
   /**
    * Stays false with the no-argument constructor, so output then goes to the screen preview
    * rather than a printer.
    */
   boolean isbraprint=false;
   public PrintBlankFormAtBranch() {
      super("PrintBlankFormAtBranch");
      panel_0();
      initForm();
      setVisible(true);
   }
   public PrintBlankFormAtBranch(String text) {
      super("PrintBlankFormAtBranch");
      panel_0();
      // True only when the trimmed text has exactly three characters: " AB1 " trims to "AB1" and
      // gives true, while "AB12" gives false.
      isbraprint = text.trim().length()==3;
      initForm();
      setVisible(true);
   }

   /**
    * Adds rows in array order, so the table lists forms in the order written here. The second
    * entry of each pair is either a literal code or a Form constant, and it becomes column 2.
    */
   private void initForm(){
      String[][] forms = new String[][]{
         {M.stou("\u00e0\u00bb\u00d4\u00b4\u00e0\u00bc\u00c2\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4(\u00bc\u00d9\u00e9\u00e3\u00cb\u00ad\u00e8)"), Form.DISCLOSE },
         {M.stou("\u00e0\u00bb\u00d4\u00b4\u00e0\u00bc\u00c2\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4 (\u00bc\u00d9\u00e9\u00e0\u00c2\u00d2\u00c7\u00ec)"), Form.DISCLOSE_CH },
         {M.stou("\u00a2\u00cd\u00e3\u00aa\u00e9\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4\u00e0\u00b4\u00d4\u00c1"), Form.OLD_PE },
         {M.stou("\u00e1\u00ba\u00ba\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e1\u00be\u00b7\u00c2\u00ec\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7"), "PHYQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"), "CHKQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00e0\u00c5\u00d7\u00cd\u00b4"), "BLDQ" },
         {M.stou("\u00b9\u00e9\u00d3\u00cb\u00b9\u00d1\u00a1\u00ca\u00e8\u00c7\u00b9\u00ca\u00d9\u00a7 (\u00bc\u00d9\u00e9\u00e3\u00cb\u00ad\u00e8)"), "BUAQ" },
         {M.stou("\u00b9\u00e9\u00d3\u00cb\u00b9\u00d1\u00a1\u00ca\u00e8\u00c7\u00b9\u00ca\u00d9\u00a7 (\u00e0\u00b4\u00e7\u00a1"), "BUJQ" },
         {M.stou("\u00cd\u00d8\u00ba\u00d1\u00b5\u00d4\u00e0\u00cb\u00b5\u00d8"), "ACCQ" }, 
         {M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00b4\u00d4\u00c1"), "PPOQ" },
         {M.stou("\u00a4\u00d3\u00b6\u00d2\u00c1\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"), Form.ADDQ },
         {M.stou("\u00a4\u00d3\u00e1\u00b6\u00c5\u00a7\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00ca\u00d9\u00a7"), Form.HPTQ },
         {M.stou("\u00a1\u00d2\u00c3\u00ca\u00d9\u00ba\u00ba\u00d8\u00cb\u00c3\u00d5\u00e8"), "SMOQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00b4\u00d7\u00e8\u00c1\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d7\u00e8\u00c1\u00e1\u00cd\u00c5\u00a1\u00cd\u00ce\u00cd\u00c5\u00ec"), "ALCQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00e0\u00c5\u00d4\u00a1\u00b4\u00d7\u00e8\u00c1\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d7\u00e8\u00c1\u00e1\u00cd\u00c5\u00a1\u00cd\u00ce\u00cd\u00c5\u00ec"), "QALQ" },
         {M.stou("\u00b9\u00e9\u00d3\u00cb\u00b9\u00d1\u00a1\u00b5\u00d1\u00c7\u00c5\u00b4\u00c5\u00a7"), "LWTQ" },
         {M.stou("\u00e2\u00c3\u00a4\u00c0\u00d9\u00c1\u00d4\u00e1\u00be\u00e9"), "ALGQ" },
         {M.stou("\u00e2\u00c3\u00a4\u00cb\u00cd\u00ba\u00cb\u00d7\u00b4"), "ASTQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00e0\u00a8\u00e7\u00ba\u00cb\u00b9\u00e9\u00d2\u00cd\u00a1"), "CHPQ" },          
         {M.stou("\u00e2\u00c3\u00a4\u00a1\u00c3\u00d0\u00e0\u00be\u00d2\u00d0\u00cd\u00d2\u00cb\u00d2\u00c3"), "PEPQ" },
         {M.stou("\u00e2\u00c3\u00a4\u00e0\u00ba\u00d2\u00cb\u00c7\u00d2\u00b9"), "DMAQ" },
         {M.stou("\u00e2\u00c3\u00a4\u00c5\u00c1\u00aa\u00d1\u00a1"), "EPLQ" },
         {M.stou("\u00e2\u00c3\u00a4\u00a4\u00c7\u00d2\u00c1\u00b4\u00d1\u00b9\u00e2\u00c5\u00cb\u00d4\u00b5\u00ca\u00d9\u00a7"), "HTAQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00bc\u00e8\u00d2\u00b5\u00d1\u00b4\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00a1\u00e9\u00cd\u00b9\u00e0\u00b9\u00d7\u00e9\u00cd"), "TUMQ" },
         {M.stou("\u00a4\u00d3\u00b6\u00d2\u00c1\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00a1\u00d2\u00c3\u00bc\u00e8\u00d2\u00b5\u00d1\u00b4\u00c1\u00b4\u00c5\u00d9\u00a1"), Form.UTOQ },
         {M.stou("\u00aa\u00d2\u00c7\u00bb\u00c3\u00d0\u00c1\u00a7"), "FISQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00ba\u00d4\u00b9"), "AVIQ" },
         {M.stou("\u00bc\u00d9\u00e9\u00bb\u00af\u00d4\u00ba\u00d1\u00b5\u00d4\u00a7\u00d2\u00b9\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00e4\u00bf\u00bf\u00e9\u00d2"), "ELEQ" },          
         {M.stou("\u00b9\u00d1\u00a1\u00bb\u00c3\u00d0\u00b4\u00d2\u00b9\u00e9\u00d3"), "DIVQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00e1\u00a2\u00e8\u00a7\u00a2\u00d1\u00b9\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00c3\u00e8\u00cd\u00b9"), "PARQ" },
         {M.stou("\u00a1\u00d2\u00c3\u00e1\u00a2\u00e8\u00a7\u00a2\u00d1\u00b9\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00c2\u00b9\u00b5\u00ec"), "RACQ" },
         {M.stou("\u00e1\u00ba\u00ba\u00bf\u00cd\u00c3\u00ec\u00c1\u00c3\u00d1\u00ba\u00c3\u00cd\u00a7\u00ca\u00d8\u00a2\u00c0\u00d2\u00be\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"), Form.GHTH },
         {M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00c1\u00cd\u00ba\u00cd\u00d3\u00b9\u00d2\u00a8"), Form.AUTH },
         {M.stou("\u00e1\u00ba\u00ba\u00bf\u00cd\u00c3\u00ec\u00c1\u00a2\u00e9\u00cd\u00e0\u00b7\u00e7\u00a8\u00a8\u00c3\u00d4\u00a7\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00cd\u00d2\u00aa\u00d5\u00be\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"), Form.OCC },
         {M.stou("\u00c3\u00d2\u00c2\u00aa\u00d7\u00e8\u00cd\u00ca\u00b6\u00d2\u00b9\u00be\u00c2\u00d2\u00ba\u00d2\u00c5 HIV"), "HIV" },
         {M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00c2\u00d4\u00b9\u00c2\u00cd\u00c1\u00e1\u00c5\u00d0\u00c3\u00d1\u00ba\u00b7\u00c3\u00d2\u00ba\u00a1\u00d2\u00c3\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2"), Form.ACCD },
         {M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00bc\u00d9\u00e9\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00cd\u00d2\u00aa\u00d5\u00be\u00e0\u00b4\u00d4\u00b9\u00e0\u00c3\u00d7\u00cd"), Form.SAIL },
         {M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a1\u00d1\u00ba\u00bc\u00d9\u00e9\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00cd\u00d2\u00aa\u00d5\u00be/\u00c8\u00d6\u00a1\u00c9\u00d2\u00b5\u00e8\u00d2\u00a7\u00bb\u00c3\u00d0\u00e0\u00b7\u00c8"), Form.STDF },
         {M.stou("\u00b5\u00d2\u00c3\u00d2\u00a7\u00e0\u00b7\u00d5\u00c2\u00ba\u00cd\u00d2\u00c2\u00d8"), "AGE" },
         {M.stou(" FATCA Form "), "FATCA" },
      };

      Object rowValue[];
      // Every row starts unticked (Boolean.FALSE), so nothing prints until the user ticks at least
      // one form.
      for (int i = 0; i < forms.length; i++) {
         rowValue = new Object[]{
            Boolean.FALSE,
            forms[i][0],
            forms[i][1]
         };
         tbFormList.appendRow(rowValue);
      }
   }

   /**
    * Collects pages for all ticked rows into one BlankForm, then renders every page at once. No
    * output device is opened when no pages were drawn.
    */
   public void doToolBar(Object obj) {
      boolean islam = chkIslam.isSelected();
      String sysd;

      // Commits any checkbox edit still in progress, so that getRow sees the latest tick state.
      tbFormList.stopEdit();
      Object f_on[];
      // One BlankForm gathers the pages of all ticked forms, and its page count drives the render
      // range below.
      BlankForm pi = new BlankForm();

      for(int i=0; i<tbFormList.getRowCount(); i++) {
         f_on=tbFormList.getRow(i);

         // Unticked rows are skipped, so only ticked forms reach drawForm.
         if (f_on[0].equals(Boolean.FALSE)) continue;

         if (f_on[2].toString().compareTo("AGE")==0) {
            sysd = DateInfo.sysDate();
            // Defaults to the first four characters of the system date. If the dialog ends with
            // currkey below zero, this default year is kept and bypasses the range check.
            String yyyy = sysd.substring(0,4);
            KeyInput k_h = new KeyInput(1,this,"Year");

            k_h.keyObject(0, new String[] { M.stou("N050\u00be.\u00c8.04") } );
            // Pre-fills the single input field with the current year, so the user can just confirm
            // it.
            k_h.setValue(0, new String[] { sysd.substring(0,4) });
            k_h.buildScreen();
            k_h.showme();

            if (k_h.currkey()>=0) {
               // Only a year the user entered replaces the default. That value is then checked
               // against the accepted range.
               yyyy = k_h.keybuffer()[0];
               // only years 2551..2574 are accepted; others skip this form
               if (M.cmps(yyyy, "2551")<0 || M.cmps(yyyy, "2574")>0) {
                  // After the message, continue moves on to the next row, so this form adds no
                  // page.
                  Msg.msg(this, M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00be\u00d4\u00c1\u00be\u00ec\u00b5\u00d2\u00c3\u00d2\u00a7\u00bb\u00d5 "+yyyy+" \u00e4\u00b4\u00e9"));
                  continue;
               }
            }
            // The entered year is passed as the third argument, and chkIslam is ignored for this
            // form.
            pi.drawForm(false, f_on[2].toString(), yyyy);
         } else if (f_on[2].toString().compareTo("HIV")==0) {
            DlgHIVProvince dp = new DlgHIVProvince(this);
            // Draws one form per selected province, with the code "HIV" followed by the province
            // value. For example, two provinces give two drawForm calls, and a null province array
            // draws nothing.
            for (int idx=0; dp.province!=null && idx<dp.province.length; idx++) {
               pi.drawForm(islam, f_on[2].toString()+dp.province[idx]);
            }
         } else {
            pi.drawForm(islam, f_on[2].toString());
         }
      }

      // Returns when nothing was drawn, for example when no row was ticked or every "AGE" year was
      // rejected.
      if (pi.getPageCount()==0) return;

      if (isbraprint) {
         String prnnam = PrintUtility.getPrinterName();
         // An empty printer name leads to a question dialog. A result of 2 closes this window
         // without printing; any other answer prints on the "epson" dot-matrix device.
         if (prnnam.trim().length()==0) {
            if (Msg.msg(this, M.stou("\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00b9\u00d5\u00e9\u00b5\u00e8\u00cd\u00a1\u00d1\u00ba \u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00be\u00d4\u00c1\u00be\u00ec EPSON\n\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00c1\u00be\u00ec\u00b7\u00d5\u00e8\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00be\u00d4\u00c1\u00be\u00ec EPSON \u00e1\u00b9\u00e8\u00e3\u00a8"), 101, 3)==2) {
               this.dispose();
            } else {
               MprintDot pr = new MprintDot("epson");
               // Sets an 8.0 by 11.0 page size on this device before rendering. The named-printer
               // path below sets no page size.
               pr.setPageSize(8.0,11.0);
               // The range runs from 0 to getPageCount()-1, which is every page drawn in the loop
               // above.
               pr.render(pi, 0, pi.getPageCount()-1);
            }
         } else {
            // Renders to the printer named by PrintUtility, using all pages in the same range.
            Mprint pr = new Mprint(prnnam);
            pr.render(pi, 0, pi.getPageCount()-1);
         }
      } else {
         // The screen preview is used whenever isbraprint is false, which includes the no-argument
         // constructor used by main.
         Mscreen sc = new Mscreen("default");
         sc.render(pi, 0, pi.getPageCount()-1);
      }
   }

   public void processWindowEvent(WindowEvent e){
      // Closing the window disposes this frame, including while it waits for print output choices.
      if (e.getID() == WindowEvent.WINDOW_CLOSING) this.dispose();
   }

   public static void main(String[] arg){
      // Sets the PRINTER system property before building the frame. It then uses the no-argument
      // constructor, so output takes the screen preview path.
      System.setProperty("PRINTER", "screen,screen,default");
      PrintBlankFormAtBranch n = new PrintBlankFormAtBranch();
   }
}
