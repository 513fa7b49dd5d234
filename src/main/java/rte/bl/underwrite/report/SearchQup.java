/*
 * Takes one argument whose first 8 characters are the start policy number and whose remainder is
 * the end policy number. For each ordmast policy in that range with a sum of at least "500000" by
 * M.cmps, and a first status character other than X or #, it writes one line to
 * policyNo<start>_<end>.txt. Each line holds the policy number, the sum, the seller's deposit
 * number and name, and the structure codes and names from findWhichRegion. getSalesName and
 * findWhichRegion share the person, name and struct handles opened here.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;

public class SearchQup {
Mrecord strc,sname,person;
FileOutputStream fout=null;

SearchQup(String s) throws Exception {
 String s1,s2,s3,s4,s5;
 new Sale();
 s1=s.substring(0,8);
 s2=s.substring(8);
 fout=new FileOutputStream("policyNo"+s1+"_"+s2+".txt");
 Mrecord ordmast=CFile.opens("ordmast@mstpolicy");
 strc=CFile.opens("struct@sales");
 person=CFile.opens("person@sales");
 sname=CFile.opens("name@sales");
 int i=0;
 boolean b=ordmast.equalGreat(s1);
    // The loop stops at the first policy number past the end value, or when ordmast runs out.
    while(b && M.cmps(ordmast.get("policyNo"),s2)<=0  ){
             // getSalesName switches person to index 1, so index 0 has to be selected again on
             // each pass before looking up by salesID.
             person.start(0);
       if(M.cmps(ordmast.get("sum"),"500000")>=0){
        if(ordmast.get("policyStatus1").charAt(0)!='X'
         &&ordmast.get("policyStatus1").charAt(0)!='#'){
         // If the salesID is not in person, the line carries "00000" and an empty name.
         s3="00000";s5="";
         if(person.equal(ordmast.get("salesID"))){s3=person.get("depositNo");s5=getSalesName(person.get("personID"));}
             s4=ordmast.get("policyNo")+":"+ordmast.get("sum")+":"+s3+":"+s5+":"+findWhichRegion(ordmast.get("salesID"));
          fout.write(M.utos(s4));
          fout.write(13);fout.write(10);
     }}
         b=ordmast.next();i++;}
}

/**
 * Returns "code:full name:" for each B, D or G level reached by walking parentStrid links up from
 * the seller's B or A row, or "" if none is found.
 */
String findWhichRegion(String s) throws Exception{
 String s1,s2="00000",s3="";
 boolean b;
 strc.start(1);
 b=strc.equal(s);
  // Scans the sales ID's rows until it finds one under B or A; if none is found, s2 is used.
  for(;b && M.cmps(s,strc.get("salesID"))==0 
             && strc.get("strid").charAt(0)!='B'
             && strc.get("strid").charAt(0)!='A';
    b=strc.next());
  s1=(b && M.cmps(s,strc.get("salesID"))==0) ? strc.get("strid") : s2;
  // walk up the structure collecting the B, D and G codes with their names
  strc.start(0);
  b=strc.equal(s1);
  // The walk ends when a parent lookup fails; a level whose salesID is not in the name file adds
  // nothing.
  for(;b; b=strc.equal(strc.get("parentStrid"))){
   if(strc.get("strid").charAt(0)=='B'
    ||strc.get("strid").charAt(0)=='D'
    ||strc.get("strid").charAt(0)=='G'){
    s1=strc.get("strid");
    if(sname.equal(strc.get("salesID")))
      {s3.trim();s3=s3+s1+":"+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";}
 }}
return s3;
}

/**
 * Looks up person on index 1 by personID, then the name file by nameID, and returns "" if either
 * lookup fails.
 */
String getSalesName(String s) {
 String s1="";
 person.start(1);
 boolean b=person.equal(s);
    if(b && sname.equal(person.get("nameID")))
      {s1=Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName");}
 return s1;
}
    public static void main(String[] args) {
        try{new SearchQup(args[0]);
            }catch(Exception e)
               {System.out.println("Error = "+e.getMessage());}
  }
}
