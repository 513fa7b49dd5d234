/*
 * Builds a paged consult report for one application, identified by the key passed to the
 * constructor. The constructor loads the application set and picks a condition checker by plan
 * type. It collects the checker's condition texts and document items, plus an array of summary
 * amounts. It then draws the header, applicant, plan/rider, condition and document sections, and
 * the footer, in a fixed order. The sections share the vertical position y and the line counter
 * numLine, so each one starts where the previous one stopped. The condition and document loops
 * call newPage once numLine reaches 27, which saves the page and resets both values.
 */
package rte.bl.underwrite.smartcase;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.awt.Color;
import java.util.Vector;

import manit.M;
import manit.Mscreen;
import manit.Mview;
import manit.Record;
import manit.Vfont;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.CheckCondition;
import utility.underwrite.ClientApp;
import utility.underwrite.IndCondition;
import utility.underwrite.OrdCondition;
import utility.underwrite.PACondition;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpGuardian;

public class ViewTLConsult extends Mview {
 AppSet appSet;
 Record hp;
 String nplan;
 Vfont f14, f12B, f14B, f16B;
 /**
  * Filled from appSet.medAndCover(); part1 prints entries 4 and 5, and part2 prints entries 0 and
  * 1, so the array must hold at least six entries.
  */
 String[] sum;
 TmpAdr contact,local;
 TempFile rider;
 TmpGuardian hkbn;
 String appNo;
 /**
  * Current baseline of the next text line, in page units. Each printed line adds 0.8, and newPage
  * resets it to 2.
  */
 float y;
 public Vector vCond;
 public Vector vDoc;
 /**
  * Rough count of lines used on the current page. It is compared with 27 to decide page breaks,
  * and newPage sets it back to 0.
  */
 int numLine;
 /**
  * Cleared in part3 as soon as vCond holds any condition text.
  */
 boolean canIssue=true;

// (+++++++++++++++++++++    Main Process   +++++++++++++++++++++ )
 public void startProcess() {
    // The order matters: header starts the first page, each part continues from the y left by the
    // one before, and footer saves the last page.
    header();
    part1();
    part2();
    part3();
    part4();
    footer();
 }

 void header() {
    startPage();
    setFont(f16B);
    setText(10,2,M.stou("\u00e3\u00ba\u00ca\u00c3\u00d8\u00bb\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4\u00bc\u00c5\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 UW Consult"),"M");
    setFont(f14);
    setText(10, 3,M.stou("**\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00aa\u00d8\u00b4\u00b9\u00d5\u00e9\u00ca\u00d3\u00cb\u00c3\u00d1\u00ba\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00e0\u00b7\u00e8\u00d2\u00b9\u00d1\u00e9\u00b9**"), "M");
    setLocation(2, 4);
    lineTo(18, 4);
 }

 void part1() {
  setFont(f14B);
  setText(2,4,M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"),"L");
  setFont(f14);
  setText(3.8f,4,M.stou("(\u00bc\u00d9\u00e9\u00a2\u00cd\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2)"),"L");
  setText(2,4.8f,M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 : ")+Prename.getFull(hp.get("preName"))
          +hp.get("firstName")+" "+hp.get("lastName"),"L");
  setText(2,5.6f,M.stou("\u00e0\u00be\u00c8 : "),"L");
  // A sex value starting with 'F' picks one label and anything else picks the other. An empty
  // string would throw here from charAt.
  if(hp.get("sex").charAt(0)=='F') setText(2.8f,5.6f,M.stou("\u00cb\u00ad\u00d4\u00a7"),"L");
  else setText(2.8f,5.6f,M.stou("\u00aa\u00d2\u00c2"),"L");
  setText(5,5.6f,M.stou("\u00cd\u00d2\u00c2\u00d8 ")+M.edits(hp.get("insureAge"))+M.stou(" \u00bb\u00d5 (")
                 +DateInfo.formatDate(1,hp.get("birthDate"))+")","L");
  setText(9,5.6f,M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7 ")+hp.get("idNo"),"L");
 setText(2,6.4f,M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8\u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00cd\u00d2\u00aa\u00d5\u00be : ")+getProvince(contact.get("tumbon")),"L");
  // With no local address, this line repeats the province of the contact address.
  if(local==null)
   setText(9,6.4f,M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8\u00b5\u00d2\u00c1\u00c0\u00d9\u00c1\u00d4\u00c5\u00d3\u00e0\u00b9\u00d2 : ")+getProvince(contact.get("tumbon")),"L");
  else setText(9,6.4f,M.stou("\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8\u00b5\u00d2\u00c1\u00c0\u00d9\u00c1\u00d4\u00c5\u00d3\u00e0\u00b9\u00d2 : ")+getProvince(local.get("tumbon")),"L");
 setText(2,7.2f,M.stou("\u00b7\u00d8\u00b9\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00c3\u00c7\u00c1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00b4\u00d4\u00c1   ")+M.edits(sum[4])+M.stou(" \u00ba\u00d2\u00b7"),"L");
 setText(9,7.2f,M.stou("\u00b7\u00d8\u00b9\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be\u00c3\u00c7\u00c1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00b4\u00d4\u00c1   ")+M.edits(sum[5])+M.stou(" \u00ba\u00d2\u00b7"),"L");
 setLocation(2,8);
 lineTo(18,8);
 }

 void part2() {
   setFont(f14B);
   TLPlan pl = PlanSpec.getPlan(hp.get("planCode"));
   setText(2,8,M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00a2\u00cd\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),"L");
   setFont(f14);
   setText(5.8f,8,M.stou("(\u00e2\u00bb\u00c3\u00b4\u00b4\u00d9\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4\u00e3\u00b9\u00e3\u00ba\u00e0\u00ca\u00b9\u00cd\u00a2\u00d2\u00c2)"),"L");
   setText(2,8.8f,M.stou("\u00e1\u00ba\u00ba  ")+pl.name()+"   ("+hp.get("planCode")+")","L");
   setText(11.5f,8.8f, M.stou("\u00c3\u00d0\u00c2\u00d0\u00e0\u00c7\u00c5\u00d2\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7/\u00c3\u00d0\u00c2\u00d0\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2  ")+
                       pl.pEndowmentYear() +"/" +pl.pPayYear() , "L" );
   setText(2, 9.6f,M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9  ")+M.edits(hp.get("lifeSum"))+M.stou(" \u00ba\u00d2\u00b7") , "L");
   setText(7,9.6f,M.stou("\u00aa\u00d1\u00e9\u00b9\u00cd\u00d2\u00aa\u00d5\u00be  ")+M.edits(hp.get("occupationType")) , "L");
   setText(2,10.4f,M.stou("\u00b7\u00d8\u00b9\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2"),"L") ;
   y=10.4f;
   numLine=8;
   float x=0;
   int n = 0;
   // LIFE is put at index 0 so the base cover prints before the riders, which follow in the order
   // from orderForUnderwrite.
   Vector vr = RiderType.orderForUnderwrite();
   vr.insertElementAt(RiderType.LIFE,0);
   Vector v2 = new Vector();
   // A rider type is kept only when rider.equal matches it, so v2 holds the matched records in the
   // order of vr, and unmatched types are skipped.
   for(int i=0;i<vr.size();i++)
     if(rider.equal( vr.get(i).toString()) )
        v2.add(rider.tempRecord());
   // riders are laid out in columns of four lines each
   for(int i=0;i<v2.size();i++){
    Record tr = (Record) v2.get(i);
    setText(x+5.6f,y,tr.get("riderType"),"L");
    setText(x+6.8f,y,M.edits(tr.get("sum")),"L");
    setText(x+8.6f,y,M.stou("\u00ba\u00d2\u00b7"),"L");
    y+=0.8f;
    numLine++;
    n++;
    // numLine starts at 8, so after four riders it reaches 12; y then returns to 10.4 and x moves
    // 4.5 to the right. With six riders, the first four fill the column at x=0 and the fifth
    // starts a new column at x=4.5, y=10.4.
    if(numLine==12 || numLine==4){
      y=10.4f;
      numLine=8;
      x+=4.5f;
    }
   }
  // Places y below the tallest column, which holds at most four lines. For n=6, y=10.4+4*0.8=13.6
  // and numLine=12; for n=2, y=12.0 and numLine=10.
  y=10.4f+(n>4?4:n)*0.8f;
  numLine=8+(n>4?4:n);
  // The guardian block uses two lines: the name row, then the sex, age and ID row.
  if(hkbn!=null){
     setText(5.6f,y,M.stou("\u00a4\u00ba"),"L");
     setText(7,y,Prename.getFull(hkbn.get("preName"))
          +hkbn.get("firstName")+" "+hkbn.get("lastName"),"L");
     y+=0.8f;
    if(hkbn.get("sex").charAt(0)=='F') setText(7,y,M.stou("\u00e0\u00be\u00c8 : \u00cb\u00ad\u00d4\u00a7"),"L");
    else setText(7,y,M.stou("\u00e0\u00be\u00c8 : \u00aa\u00d2\u00c2"),"L");
    setText(9,y,M.stou("\u00cd\u00d2\u00c2\u00d8 ")+hkbn.get("age")+M.stou(" \u00bb\u00d5 (")+
     DateInfo.formatDate(1,hkbn.get("birthDate"))+")"+M.stou("     \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7 ")+hkbn.get("idNo"),"L");
    numLine++;
  }else y-=0.8f;
 y+=0.8f;
 setText(2,y,M.stou("\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00c3\u00c7\u00c1\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4  ")+M.edits(sum[0])+M.stou("  \u00ba\u00d2\u00b7         \u00b7\u00d8\u00b9\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be\u00c3\u00c7\u00c1\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4  ")
             +M.edits(sum[1])+M.stou("  \u00ba\u00d2\u00b7"),"L");
 y+=0.8f;
 setLocation(2,y);
 lineTo(18,y);
 numLine++;
 }

 void part3() {
   setFont(f14B);
   setText(2,y,M.stou("\u00bc\u00c5\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),"L");
   setFont(f14);
   y+=0.8f;
   // An empty list prints a single placeholder line instead of the items.
   if(vCond.size()==0) {
     setText(2.5f,y,"-  "+M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00bb\u00d1\u00ad\u00cb\u00d2"),"L");
     y+=0.8f;
     numLine++;
    }
   else {
     canIssue=false;
     for(int i=0;i<vCond.size();i++){
      // The check runs before each item, so a page holds about 27 counted lines before the rest
      // moves to a new page.
      if(numLine>=27)newPage();
      String str = (String)vCond.elementAt(i);
      setText(2.5f,y,"-  "+str,"L");
      y+=0.8f;
      numLine++;
     }
   }
  setLocation(2,y);
  lineTo(18,y);
 }

void part4(){
 setFont(f14B);
 setText(2,y,M.stou("\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"),"L");
 setFont(f14);
 y+=0.8f;
 if(vDoc.size()==0){
    setText(2.5f,y,"-  "+M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5"),"L");
    y+=0.8f;
    numLine++;
 }else for(int i=0;i<vDoc.size();i++){
    if(numLine>=27)newPage();
    String s = (String)vDoc.elementAt(i);
    // '#' marks an indented sub-item, '&' a continuation line
    if(s.charAt(0)=='#')setText(2.5f,y,M.clears(' ',7)+"- "+s.substring(1),"L");
    else if(s.charAt(0)=='&')setText(2.5f,y,M.clears(' ',10)+s.substring(1),"L");
    else  setText(2.5f,y,"-  "+s,"L");
    y+=0.8f;
    numLine++;
   }
 setLocation(2,y);
 lineTo(18,y);
 // The print date is right-aligned at x=18, on the same y as the closing rule.
 setText(18,y,M.stou("\u00be\u00d4\u00c1\u00be\u00ec \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,DateInfo.sysDate()),"R");
 if(numLine>=27)newPage();
 setFont(f12B);
 y+=1.3f;
 setText(10,y,M.stou("\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a9\u00ba\u00d1\u00ba\u00b9\u00d5\u00e9\u00e0\u00bb\u00e7\u00b9\u00e0\u00be\u00d5\u00c2\u00a7\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00ba\u00d7\u00e9\u00cd\u00a7\u00b5\u00e9\u00b9 \u00b7\u00d2\u00a7\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7\u00cf \u00a2\u00cd\u00ca\u00a7\u00c7\u00b9\u00ca\u00d4\u00b7\u00b8\u00d4\u00e3\u00b9\u00a1\u00d2\u00c3\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7\u00a4\u00c7\u00d2\u00c1\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00e1\u00c5\u00d0\u00e0\u00a7\u00d7\u00e8\u00cd\u00b9\u00e4\u00a2\u00a1\u00d2\u00c3"),"M");
 setText(10,y+=0.7f,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00e1\u00c5\u00d0/\u00cb\u00c3\u00d7\u00cd \u00a1\u00d2\u00c3\u00a2\u00cd\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00e3\u00b9\u00c0\u00d2\u00c2\u00cb\u00c5\u00d1\u00a7 \u00b5\u00d2\u00c1\u00c3\u00d0\u00e0\u00ba\u00d5\u00c2\u00ba\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00a2\u00cd\u00a7\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7\u00cf \u00e1\u00c5\u00d0 \u00b4\u00d8\u00c5\u00c2\u00be\u00d4\u00b9\u00d4\u00a8\u00a2\u00cd\u00a7\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"),"M");
 setText(10,y+=0.7f,M.stou("\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00e2\u00b4\u00c2\u00e3\u00aa\u00e9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a2\u00cd\u00a7\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2 \u00b3 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00b7\u00d3\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"),"M");
 float yy=y+0.5f;
 // The boxed block appears only when the checker returned no condition text, the same case in
 // which canIssue stays true.
 if(vCond.isEmpty())
 {
  setLocation(1.3f,yy+0.7f);
  drawRect(13,3.5f);
  setFont(f14B);
 setText(1.5f,yy+0.7f,M.stou("** Smart Case **"),"L");
  setFont(f14);
  setText(1.5f,yy+1.4f,M.stou("\u00c3\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00c0\u00d2\u00c2\u00e3\u00b9 1 \u00aa\u00d1\u00e8\u00c7\u00e2\u00c1\u00a7 \u00c0\u00d2\u00c2\u00cb\u00c5\u00d1\u00a7\u00a8\u00d2\u00a1\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00d0\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00a1\u00d2\u00c3"),"L");
  setText(1.5f,yy+2.1f,M.stou("\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00a4\u00c3\u00ba\u00b6\u00e9\u00c7\u00b9 \u00b3 \u00ca\u00d2\u00a2\u00d2\u00b7\u00d5\u00e8\u00b7\u00e8\u00d2\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4"),"L");
  setFont(f14B);
  setText(1.5f,yy+2.8f,M.stou("\u00a2\u00e9\u00cd\u00c2\u00a1\u00e0\u00c7\u00e9\u00b9"),"L");
  setFont(f14);
  setText(3.5f,yy+2.8f,M.stou("\u00b5\u00e9\u00cd\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00a2\u00d2\u00c2\u00a8\u00d2\u00a1\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8\u00e4\u00c7\u00e9 \u00a8\u00b9\u00b7\u00d3\u00e3\u00cb\u00e9\u00cd\u00c2\u00d9\u00e8\u00b9\u00cd\u00a1"),"L");
  setText(1.5f,yy+3.5f,M.stou("\u00e0\u00a7\u00d7\u00e8\u00cd\u00b9\u00e4\u00a2\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00d0\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a2\u00cd\u00a7\u00ca\u00d2\u00a2\u00d2"),"L");
 }
 setFont(f14);
 // The application key is printed right-aligned below the last block.
 setText(18,y+=0.9f,appNo,"R");
}


// (+++++++++++++++++++++    Subroutine   +++++++++++++++++++++ )
 void setText( float x,float y, String text,String align) {
    // The first character of align chooses the drawText mode: 'M' gives 0, 'R' gives 1, and any
    // other value, such as "L", gives -1.
    setLocation(x,y);
    if(align.charAt(0)=='M')drawText(text,0);
   else if(align.charAt(0)=='R')drawText(text,1);
   else drawText(text,-1);
 }

 void newPage() {
  // Saves the filled page before startPage resets drawing, then restores the body font and the top
  // position.
  savePage();
  startPage();
  numLine=0;
  setFont(f14);
  y=2;
 }

 /**
  * Always returns false; page breaks here come only from the numLine checks that call newPage.
  */
 public boolean testEndOfPage(int i) { return false; }

 void startPage() {
    reset();
    setColor(Color.BLACK);    
 }

 public void footer() {

     // Saves the page in progress, which holds the end of the report.
     savePage();
 }

 String getProvince(String tumbon) {
    // Returns element 2 of the array from getAmphurAndProvinceName for the given tumbon code.
    return AddressFnc.getAmphurAndProvinceName(tumbon)[2];
 }


// (========================  Constructor  ==================== )
  public ViewTLConsult(String key) throws Exception{
    appNo=key;
    appSet=ClientApp.getApplication("8888",key);
    // Works on a copy of the application record, while the checker below receives appSet itself.
    hp = appSet.app.copy();
    rider = appSet.tRider;
    contact = appSet.contact;
    local = appSet.local;
    hkbn = appSet.hkbn;
    CheckCondition cst = null;
    // Industrial plans are tested first, then PA plans, and every other plan code falls through to
    // OrdCondition. Each checker is built with true.
    if (PlanType.isIndustrialPlan(appSet.app.get("planCode"))) cst = new IndCondition(true);
    else if (PlanType.isPAPlan(appSet.app.get("planCode"))) cst = new PACondition(true);
    else cst = new OrdCondition(true);
    // startCheck must run before getErrorText and getDocument read its results into vCond and
    // vDoc.
    cst.startCheck(appSet);
    vCond=cst.getErrorText();
    vDoc=cst.getDocument();
    sum = appSet.medAndCover();
    f14 = new Vfont(0,14);
    f12B= new Vfont(1,12);
    f14B= new Vfont(1,14);
    f16B= new Vfont(1,16);

    // Drawing happens inside the constructor, so every page already exists when the object is
    // returned.
    startProcess();
  }

 public static void main(String[] s) {
  try {
   // The printer property is set before the view is built and rendered.
   System.setProperty("PRINTER","laser,raster,default");
   ViewTLConsult v = new ViewTLConsult(s[0]);
   Mscreen p = new Mscreen("default");
   // Renders pages 0 through getPageCount()-1, which covers every page saved by newPage and
   // footer.
   p.render(v,0,v.getPageCount()-1);

  }catch(Exception e){
   // Any failure, including a missing s[0], is only printed with its message and not rethrown.
   System.out.println("MESSAGE: "+e.getMessage());
 }
 }
}
