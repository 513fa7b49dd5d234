/*
 * Builds a table of policyholder counts per occupation group, split by sex and age band, in a
 * temporary keyed file, then passes it to RteRpt. makeReport opens the master files and calls
 * setTemp, which pre-creates the zero rows, before startCreateFile fills them. startCreateFile
 * scans two policy-number ranges of ordmast and indmast, reaches each holder's birth date and sex
 * through name and person, and picks the row with getOcc and the column with getFill. For group
 * "1" policies found in dmM, a second count goes to row "2" or "3", chosen by the job position in
 * a per-period application file. A final pass derives the total columns and appends a summary row
 * "19".
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Implements the UnwRpt report entry point; all the Mrecord fields and temp are filled in
 * makeReport and setTemp and shared by startCreateFile.
 */
public class RteOccupationDivideAgeAndSex implements UnwRpt
{
    Mrecord ordmast;
    Mrecord indmast;
    Mrecord name;
    Mrecord person;
    Mrecord dmM;
    TempMasicFile temp;
    /**
     * args[0] and args[1] are the app server and the output file name, and both are passed on to
     * RteRpt. Status 2 is recorded when the temp file is empty, and otherwise the rows are copied
     * out first and status 1 is recorded after.
     */
    public void makeReport(String[] args) throws Exception
    {  
        String appserv=args[0];
        String filename=args[1];
       
        ordmast=CFile.opens("ordmast@mstpolicy");
        indmast=CFile.opens("indmast@mstpolicy");
        name=CFile.opens("name@mstperson");
        person=CFile.opens("person@mstperson");
        dmM=CFile.opens("dmmaster@cunderwrite");
        // setTemp must run before startCreateFile, because the scan only updates rows that
        // temp.equal can find.
        setTemp();
        startCreateFile();
        if(temp.fileSize()==0)
        {
            RteRpt.insertReportStatus(appserv,filename,2);
            return;
        }
        RteRpt.recToTemp(temp,filename);
        RteRpt.insertReportStatus(appserv,filename,1);
    }
    private void setTemp() throws Exception
    {
        // Columns are one key plus three groups of six: male bands, female bands and combined
        // bands, each group ending with its total.
        String[] fieldName={"occType","m0-19","m20-29","m30-39","m40-49","m>50","mTol","f0-19","f20-29","f30-39","f40-49","f>50","fTol","t0-19","t20-29","t30-39","t40-49","t>50","tTol"};
        int[] lenField={50,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9};
        String[] key=new String[]{"occType"};
        temp=new TempMasicFile("rptcunw",fieldName,lenField);
        temp.keyField(false,false,key);
        temp.buildTemp();
        // Creates rows keyed "0" to "18"; getOcc only returns "1" and "4" to "18", so rows "2" and
        // "3" are written only by the job-position step.
        for(int i=0;i<19;i++)
        {
            temp.set("occType",i+"");
            temp.set("m0-19","0");
            temp.set("m20-29","0");
            temp.set("m30-39","0");
            temp.set("m40-49","0");
            temp.set("m>50","0");
            temp.set("mTol","0");
            
            temp.set("f0-19","0");
            temp.set("f20-29","0");
            temp.set("f30-39","0");
            temp.set("f40-49","0");
            temp.set("f>50","0");
            temp.set("fTol","0");
            
            temp.set("t0-19","0");
            temp.set("t20-29","0");
            temp.set("t30-39","0");
            temp.set("t40-49","0");
            temp.set("t>50","0");
            temp.set("tTol","0");
            temp.insert();
        }
    }
    private void startCreateFile() throws Exception
    {
        // Placeholder only; it is overwritten from referenceNo before any application file is
        // opened.
        String yymm="0000";
        
        
        
        // Job-title prefixes: a job position starting with any of these sends the extra count to
        // row "2", any other position to row "3".
        String[] ceo=new String[] {M.stou("หัวหน้า"),M.stou("ผู้จัดการ"),M.stou("ประธาน"),M.stou("กรรมการ")};
        // First range covers ordmast policy numbers from "90000000" up to, but not including,
        // "92000000".
        boolean st=ordmast.equalGreat("90000000");
        while(st)
        {
            // The loop stops at the first record that fails the upper bound instead of skipping
            // it, so later records in the file are never read.
            if(M.cmps(ordmast.get("policyNo"),"92000000")== -1)
            {
                if(name.equal(ordmast.get("nameID")))
                {
                    if(person.equal(name.get("personID")))
                    {
                        // A policy counts only when both the name and the person lookups succeed;
                        // otherwise it is silently skipped.
                        String fill=getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
                        String occ=getOcc(ordmast.get("occupationCode"));
                        // Positions temp on the group's row so the following set and update change
                        // that row.
                        if(temp.equal(occ))
                        {
                            temp.set(fill,M.addnum("1",temp.get(fill)));
                            // This running tTol is overwritten later, when the totals pass
                            // recomputes tTol from mTol and fTol.
                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                            temp.update();
                            // Only group "1" (occupation code "17") is looked up in dmM for the
                            // extra job-position count, which is added on top of the row "1"
                            // count.
                            if(occ.equals("1") && dmM.equal(ordmast.get("policyNo")))
                            {
                                // The first four characters of referenceNo choose which
                                // dmapplication file to open. A referenceNo shorter than four
                                // characters throws StringIndexOutOfBoundsException and aborts the
                                // report.
                                yymm=dmM.get("referenceNo").substring(0,4);
                                Mrecord app=CFile.opens("dmapplication"+yymm+"@cunderwrite");
                                app.start(1);
                                if(app.equal(ordmast.get("policyNo")))
                                {
                                    String oc=app.get("jobPosition");
                                    boolean up=false;
                                    // Because of the && short-circuit, temp is moved to row "2"
                                    // only when the prefix matches, and up stays false if no title
                                    // matches.
                                    for(int i=0;i<ceo.length;i++)
                                    {
                                        if(oc.indexOf(ceo[i])==0 && temp.equal("2"))
                                        {
                                            temp.set(fill,M.addnum("1",temp.get(fill)));
                                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                                            temp.update();
                                            up=true;
                                            break;
                                        }
                                    }
                                    // For example, a position that starts with none of the four
                                    // titles reaches here with up false and is counted in row "3".
                                    if(!up)
                                    {
                                        if(temp.equal("3"))
                                        {
                                            temp.set(fill,M.addnum("1",temp.get(fill)));
                                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                                            temp.update();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else 
            {
                break;
            }
            st=ordmast.next();
        }
        // Second range repeats the same steps for indmast policy numbers from "92000000" below
        // "93000000", using the same dmM and job-position handling.
        st=indmast.equalGreat("92000000");
        while(st)
        {
            if(M.cmps(indmast.get("policyNo"),"93000000")==-1)
            {
                if(name.equal(indmast.get("nameID")))
                {
                    if(person.equal(name.get("personID")))
                    {
                        String fill=getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
                        String occ=getOcc(indmast.get("occupationCode"));
                        
                        if(temp.equal(occ))
                        {
                            temp.set(fill,M.addnum("1",temp.get(fill)));
                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                            temp.update();
                            if(occ.equals("1") && dmM.equal(indmast.get("policyNo")))
                            {
                                yymm=dmM.get("referenceNo").substring(0,4);
                                Mrecord app=CFile.opens("dmapplication"+yymm+"@cunderwrite");
                                app.start(1);
                                if(app.equal(indmast.get("policyNo")))
                                {
                                    String oc=app.get("jobPosition");
                                    boolean up=false;
                                    for(int i=0;i<ceo.length;i++)
                                    {
                                        if(oc.indexOf(ceo[i])==0 && temp.equal("2"))
                                        {
                                            temp.set(fill,M.addnum("1",temp.get(fill)));
                                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                                            temp.update();
                                            up=true;
                                            break;
                                        }
                                    }
                                    if(!up)
                                    {
                                        if(temp.equal("3"))
                                        {
                                            temp.set(fill,M.addnum("1",temp.get(fill)));
                                            temp.set("tTol",M.addnum("1",temp.get("tTol")));
                                            temp.update(); 
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else 
            {
                break;
            }
            st=indmast.next();
        }
        // Running sums for the summary row, with one per column except the key.
        String sm19="0";
        String sm29="0";
        String sm39="0";
        String sm49="0";
        String sm50="0";
        String smt="0";
        String sf19="0";
        String sf29="0";
        String sf39="0";
        String sf49="0";
        String sf50="0";
        String sft="0";
        String st19="0";
        String st29="0";
        String st39="0";
        String st49="0";
        String st50="0";
        String stTol="0";
        boolean b=temp.first();
        while(b)
        {
            // For each row, mTol and fTol are rebuilt from the five bands of their sex, and each t
            // column is built from the matching m and f cells. Any counts added directly to tTol
            // during the scan are replaced here.
            temp.set("mTol",M.addnum(temp.get("m>50"),M.addnum(temp.get("m40-49"),M.addnum(temp.get("m30-39"),M.addnum(temp.get("m0-19"),temp.get("m20-29"))))));
            temp.set("fTol",M.addnum(temp.get("f>50"),M.addnum(temp.get("f40-49"),M.addnum(temp.get("f30-39"),M.addnum(temp.get("f0-19"),temp.get("f20-29"))))));
            temp.set("t0-19",M.addnum(temp.get("m0-19"),temp.get("f0-19")));
            temp.set("t20-29",M.addnum(temp.get("m20-29"),temp.get("f20-29")));
            temp.set("t30-39",M.addnum(temp.get("m30-39"),temp.get("f30-39")));
            temp.set("t40-49",M.addnum(temp.get("m40-49"),temp.get("f40-49")));
            temp.set("t>50",M.addnum(temp.get("m>50"),temp.get("f>50")));
            temp.set("tTol",M.addnum(temp.get("mTol"),temp.get("fTol")));
            temp.update();
            // Rows "2" and "3" hold a second count of policies already counted in row "1", so they
            // are left out of the summary to avoid counting them twice.
            if(!temp.get("occType").trim().equals("2") && !temp.get("occType").trim().equals("3"))
            {
                sm19=M.addnum(sm19,temp.get("m0-19"));
                sm29=M.addnum(sm29,temp.get("m20-29"));
                sm39=M.addnum(sm39,temp.get("m30-39"));
                sm49=M.addnum(sm49,temp.get("m40-49"));
                sm50=M.addnum(sm50,temp.get("m>50"));
                
                sf19=M.addnum(sf19,temp.get("f0-19"));
                sf29=M.addnum(sf29,temp.get("f20-29"));
                sf39=M.addnum(sf39,temp.get("f30-39"));
                sf49=M.addnum(sf49,temp.get("f40-49"));
                sf50=M.addnum(sf50,temp.get("f>50"));
                
                st19=M.addnum(st19,temp.get("t0-19"));
                st29=M.addnum(st29,temp.get("t20-29"));
                st39=M.addnum(st39,temp.get("t30-39"));
                st49=M.addnum(st49,temp.get("t40-49"));
                st50=M.addnum(st50,temp.get("t>50"));
                
                stTol=M.addnum(stTol,temp.get("tTol"));
               
                smt=M.addnum(smt,temp.get("mTol"));
                sft=M.addnum(sft,temp.get("fTol"));
            }
            b=temp.next();
        }
        // Inserts a new row with key "19", which is distinct from the pre-created keys "0" to
        // "18", holding the sums of every row except "2" and "3".
        temp.set("occType","19");
        temp.set("m0-19",sm19);
        temp.set("m20-29",sm29);
        temp.set("m30-39",sm39);
        temp.set("m40-49",sm49);
        temp.set("m>50",sm50);
        temp.set("mTol",smt);
        
        temp.set("f0-19",sf19);
        temp.set("f20-29",sf29);
        temp.set("f30-39",sf39);
        temp.set("f40-49",sf49);
        temp.set("f>50",sf50);
        temp.set("fTol",sft);
        
        temp.set("t0-19",st19);
        temp.set("t20-29",st29);
        temp.set("t30-39",st39);
        temp.set("t40-49",st49);
        temp.set("t>50",st50);
        temp.set("tTol",stTol);
        temp.insert();
        
    }
    /**
     * Maps an occupationCode to a row key by exact string match. For example, "37" and "38" both
     * give "6", and any unlisted code, such as "99", falls through to "18". A null code throws
     * NullPointerException.
     */
    private String getOcc(String occ)
    {
        if(occ.equals("17"))//เจ้าของ
        {
            return "1";
        }
        else if(occ.equals("10"))//ค้าขาย
        {
            return "4";
        }
        else if(occ.equals("08"))//แม่ค้า
        {
            return "5";
        }
        else if(occ.equals("37") || occ.equals("38"))//เหมือง
        {
            return "6";
        }
        else if(occ.equals("15"))//ลูกจ้าง
        {
            return "7";
        }
        else if(occ.equals("36"))//ธนาคาร
        {
            return "8";
        }
        else if(occ.equals("02"))//นักเรียน
        {
            return "9";
        }
        else if(occ.equals("05"))//นูกเรือ
        {
            return "10";
        }
        else if(occ.equals("04"))//ทนาย
        {
            return "11";
        }
        else if(occ.equals("18"))//เสรีมัณ
        {
            return "12";
        }
        else if(occ.equals("06"))//ช่าง
        {
            return "13";
        }
        else if(occ.equals("30"))//เลี้ยงสัตว์
        {
            return "14";
        }
        else if(occ.equals("31"))//ยับไม้
        {
            return "15";
        }
        else if(occ.equals("07"))//แพทย์
        {
            return "16";
        }
        else if(occ.equals("32"))//เย็บผ้า
        {
            return "17";
        }
        else
        {
            return "18";
        }
       
    }
    /**
     * Picks the column name: sex "M" uses the m columns and any other value, including empty, uses
     * the f columns. The band is chosen from M.cmps results against paired bounds, and anything
     * that matches no earlier band falls to the ">50" column.
     */
    private String getFill(String age,String sex)
    {
        if(sex.equals("M"))
        {
            if(M.cmps(age,"20")==-1)
            {
                return "m0-19";
            }
            else if(M.cmps(age,"19")==1 && M.cmps(age,"30")==-1) 
            {
                return "m20-29";    
            }
            else if(M.cmps(age,"29")==1 && M.cmps(age,"40")==-1) 
            {
                return "m30-39";
            }
            else if(M.cmps(age,"39")==1 && M.cmps(age,"50")==-1) 
            {
                return "m40-49";    
            }
            else
            { 
                return "m>50";
            }
        }
        else
        {
            if(M.cmps(age,"20")==-1)
            {
                return "f0-19";
            }
            else if(M.cmps(age,"19")==1 && M.cmps(age,"30")==-1) 
            {
                return "f20-29";    
            }
            else if(M.cmps(age,"29")==1 && M.cmps(age,"40")==-1) 
            {
                return "f30-39";
            }
            else if(M.cmps(age,"39")==1 && M.cmps(age,"50")==-1) 
            {
                return "f40-49";    
            }
            else
            {
                return "f>50"; 
            }  
        }
    }
}
