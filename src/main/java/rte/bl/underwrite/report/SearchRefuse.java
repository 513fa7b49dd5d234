/*
 * Takes an id prefix and writes refuse_<prefix>.txt, with one line for each refuse record reached
 * after key "1"+prefix while flag stays '1' and refuseId starts with the prefix. Each line holds
 * the reference number, insured name, formatted pay and cancel dates, a cause label from that
 * year's book detail messages, the plan code, the main and rider premiums from nbrider, the mode,
 * the total premium, the branch and status, and ten sales structure fields from findStruct.
 * findStruct and getName share the name, old name and struct handles opened when the object is
 * built.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchRefuse {
Mrecord sname,oname,person;
/**
 * Opened during field initialisation, so it is ready before the constructor body calls findStruct.
 */
Mrecord strc = CFile.opens("struct@sales");

public SearchRefuse(String s) throws Exception {
 String s1;
 sname=CFile.opens("name@sales");
 oname=CFile.opens("oldname@sales");
 person=CFile.opens("person@sales");
 Mrecord nbapp=CFile.opens("nbapplication@cbranch");
 Mrecord nbrdr=CFile.opens("nbrider@cbranch");
 int a=0;FileOutputStream fout=null;
 fout=new FileOutputStream("refuse"+"_"+s+".txt");
 s1="applicationNo"+":"+"insuredName"+":"+"payDate"+":"+"refuseDate"+":"+"cause"+":"+"planCode"
  +":"+"lifePremium"+":"+"riderPremium"+":"+"mode"+":"+"returnPremum"+":"+"branch"+":"+"status"
  +":"+"bcode"+":"+"bname"+":"+"dcode"+":"+"dname"+":"+"hcode"+":"+"hname"+":"+"gcode"+":"+"gname"
  +":"+"lcode"+":"+"lname";

 Mrecord refuse=CFile.opens("refuse@cunderwrite");
 boolean b=refuse.great("1"+s);
 // The loop ends at the first record that breaks either condition; a refuseId shorter than the
 // prefix makes substring throw and ends the run.
 for(;b && refuse.get("flag").charAt(0)=='1' && refuse.get("refuseId").substring(0,s.length()).equals(s); b=refuse.next()){
    String s6="",s7="",s8="",s9="0",s10="0";
    // The book detail file is chosen by the first four characters of cancelDate. If that file is
    // missing, the cause stays "".
    if(CFile.isFileExist("bookdetail"+refuse.get("cancelDate").substring(0,4)+"@cunderwrite")){
      Mrecord bookdetail=CFile.opens("bookdetail"+refuse.get("cancelDate").substring(0,4)+"@cunderwrite");
      boolean b1=bookdetail.great(refuse.get("bookNo")+"01");
      // Only sequence "01" rows of the book are read. R0004 and R0005 each set a fixed label, and
      // the later matching row wins.
      for(;b1 && bookdetail.get("bookNo").equals(refuse.get("bookNo"))&& bookdetail.get("sequence").equals("01");b1=bookdetail.next()){
        if(bookdetail.get("messageCode").equals("R0004")){s7=M.stou("\u00e4\u00c1\u00e8\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3");}
        if(bookdetail.get("messageCode").equals("R0005")){s7=M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00a2\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");}
    }}
 // split the premium into the main contract and the riders
 boolean b1=nbrdr.great(refuse.get("tempPolicyNo"));
 for(;b1 && nbrdr.get("tempPolicyNo").equals(refuse.get("tempPolicyNo"));b1=nbrdr.next()){
  // The row whose contract equals the fixed label gives the main premium, taking the last such
  // row. Every other row's premium is added into s10 with M.addnum, starting from "0".
  if(nbrdr.get("contract").equals(M.stou("\u00aa\u00c7"))){s9=nbrdr.get("premium");}
  else{s10=M.addnum(s10,nbrdr.get("premium"));}
 }
    b1=nbapp.equal(refuse.get("tempPolicyNo"));
    // With no nbapplication row, branch and structure stay "", so the line ends with one empty
    // field instead of ten.
    if(b1){s6=nbapp.get("caseOwnerBranch");s8=findStruct(nbapp.get("salesID"),nbapp.get("payDate"));}
  fout.write(M.utos(refuse.get("referenceNo")+":"+Prename.getAbb(refuse.get("preName"))+refuse.get("firstName")+" "+refuse.get("lastName")+":"+
  DateInfo.formatDate(1,refuse.get("payDate"))+":"+DateInfo.formatDate(1,refuse.get("cancelDate"))+":"+
  s7+":"+refuse.get("planCode")+":"+s9+":"+s10+":"+
  refuse.get("mode")+":"+refuse.get("totalPremium")+":"+s6+":"+refuse.get("status")+":"+s8));
  fout.write(13);fout.write(10);a++;}
}

// falls back to the structure file of the pay month when the sales ID is not in the current structure
String findStruct(String salesId, String payDate) throws Exception {
 String s2="00000",s3="",s4="";
 String[] st={"","","","","","","","","",""};
 boolean b;
 strc.start(1);
 b = strc.equal(salesId);
 // The current structure file is used when it knows the sales ID; otherwise the month file named
 // from payDate is used.
 if(b){
  for(;b && M.cmps(salesId,strc.get("salesID"))==0
             && strc.get("strid").charAt(0)!='B'
             && strc.get("strid").charAt(0)!='A';
      b=strc.next());
  // If the seller has no B or A row, "00000" is looked up, which normally fails and leaves all ten
  // fields empty.
  s4=(b && M.cmps(salesId,strc.get("salesID"))==0) ? strc.get("strid") : s2;
  strc.start(0);
  b=strc.equal(s4);
  // Each of the levels B, D, G, H and L fills one code and name pair, and reaching L ends the
  // walk. Levels not reached keep "".
  for(;b; b=strc.equal(strc.get("parentStrid"))){
         if(strc.get("strid").charAt(0)=='B'){
          st[0]=strc.get("strid");
          st[1]=getName(strc.get("salesID"));}
         else{if(strc.get("strid").charAt(0)=='D'){
          st[2]=strc.get("strid");
          st[3]=getName(strc.get("salesID"));}
        else{if(strc.get("strid").charAt(0)=='G'){
          st[4]=strc.get("strid");
          st[5]=getName(strc.get("salesID"));}
        else{if(strc.get("strid").charAt(0)=='H'){
          st[6]=strc.get("strid");
          st[7]=getName(strc.get("salesID"));}
        else{if(strc.get("strid").charAt(0)=='L'){
          st[8]=strc.get("strid");
          st[9]=getName(strc.get("salesID"));break;
        }}}}}
     }
     }else{
    // Characters at indexes 2 to 5 of payDate name the month file. If that file is missing, the
    // method returns "" rather than ten empty fields.
    if(CFile.isFileExist("str"+payDate.substring(2,6)+"@sales")){
    Mrecord str=CFile.opens("str"+payDate.substring(2,6)+"@sales");
    str.start(1);s2="00000";s3="";
    b = str.equal(salesId);
    if(b){
         for(;b && M.cmps(salesId,str.get("salesID"))==0 
                       && str.get("strid").charAt(0)!='B'
                       && str.get("strid").charAt(0)!='A';
            b=str.next());
       s4=(b && M.cmps(salesId,str.get("salesID"))==0) ? str.get("strid") : s2;
        str.start(0);
        b=str.equal(s4);
        for(;b; b=str.equal(str.get("parentStrid"))){
         if(str.get("strid").charAt(0)=='B'){
          st[0]=str.get("strid");
          st[1]=getName(str.get("salesID"));}
         else{if(str.get("strid").charAt(0)=='D'){
          st[2]=str.get("strid");
          st[3]=getName(str.get("salesID"));}
        else{if(str.get("strid").charAt(0)=='G'){
          st[4]=str.get("strid");
          st[5]=getName(str.get("salesID"));}
        else{if(str.get("strid").charAt(0)=='H'){
          st[6]=str.get("strid");
          st[7]=getName(str.get("salesID"));}
        else{if(str.get("strid").charAt(0)=='L'){
          st[8]=str.get("strid");
          st[9]=getName(str.get("salesID"));break;
        }}}}}
     }
     }}
    else{return "";}}
 // For a chain with only B and D levels, this gives "B-code:name:D-code:name::::::".
 return st[0]+":"+st[1]+":"+st[2]+":"+st[3]+":"+st[4]+":"+st[5]+":"+st[6]+":"+st[7]+":"+st[8]+":"+st[9];
}

/**
 * Tries the current name file first, then the old name file, and returns "" if neither has the ID.
 */
String getName(String s){
 String s1="";
    if(sname.equal(s))
   {s1=Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName");}
 else{if(oname.equal(s))
   {s1=Prename.getFull(oname.get("preName"))+oname.get("firstName")+" "+oname.get("lastName");}}
 return s1;
}


  public static void main(String args[]){
   // args[0] is the id prefix. A missing argument throws here and is reported only through the
   // printed message.
   try{new SearchRefuse(args[0]);}catch(Exception e){System.out.println("error = "+e.getMessage());}
}
}
