/*
 * Reads the records of one application case from two groups of record files. The branch files are
 * opened from "cbranch" as "nb" plus a name and are matched on tempno. The underwriting files are
 * opened from "cunderwrite" as a name plus yymm and are matched on appno. Each file is opened on
 * first use and cached in a slot that lines up with its name array, and each accessor rewinds the
 * file to key 0 before it searches. A change of yymm throws away only the underwriting cache, so
 * yymm, appno and tempno must be set before any accessor is called.
 */
package rte.bl.underwrite.ul;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.ul.underwrite.VRecord;

public class  NBInfo{
  private String yymm, appno, tempno;
  
  /**
   * Slot i of file belongs to filename[i], and slot i of nbfile belongs to nbname[i]; a null slot
   * means that file has not been opened yet.
   */
  private Mrecord[] file, nbfile;
  
  /**
   * Each name is both the lookup key passed to nbrecord and the suffix of the file name after
   * "nb".
   */
  private String[] nbname = {"application","insured","previousname","address","telephone","payer","beneficiary","organization","person","guardian","dependent","familypolicy",
    "rider","impairment","medical","underwrite","document"};
  /**
   * Each name is joined to the current yymm to form a file name, so the same name opens a
   * different file in each month.
   */
  private String[] filename = {"appln","name","adr","phone","payer","bnf","organize","person","hkbn","hdpd","familypolicy","hrid","extra",
  "imp","hiv","mother","confuseid","job","his","comment","appinfo","document"};

  /**
   * Leaves every key null; setYYMM(null) still builds the file cache, because a null current yymm
   * always counts as a change.
   */
  public NBInfo(){  this(null,null,null);  }
  
  public NBInfo(String yymm, String appno){ this(yymm,appno,null); }  
  // nb* records are selected by tempno, the others by appno
  public NBInfo(String yymm, String appno, String tempno){
    setYYMM(yymm);
    this.appno = appno;
    this.tempno = tempno;
    nbfile = new Mrecord[nbname.length];
    for(int i=0;i<nbfile.length;i++) nbfile[i] = null;
  }
  public void setAppNo(String yymm, String appno){
    setYYMM(yymm);
    setAppNo(appno);  
  }
  public void setAppNo(String appno){
    this.appno = appno;
  }
  public void setYYMM(String yymm){
    // The cache is rebuilt on the first call, on a null argument or when the month differs. For
    // example, calling setYYMM("5305") twice keeps the opened files, while a later "5306" starts a
    // new empty array and the old handles are no longer referenced.
    if(this.yymm == null || yymm == null || this.yymm.compareTo(yymm) != 0){
      this.yymm = yymm;
      file = new Mrecord[filename.length];
      for(int i=0;i<file.length;i++) file[i] = null;
    }
  }
  public void setTempNo(String tempno){  this.tempno = tempno;  } 
  
  public Record nbapplication() throws Exception { return nboneRecord("application"); }
  public Record nbinsured() throws Exception { return nboneRecord("insured"); }
  public Record nbguardian() throws Exception { return nboneRecord("guardian"); }
  
  
  public Record[] nbname() throws Exception { return nbmultiRecord("previousname"); }
  public Record[] nbaddress() throws Exception { return nbmultiRecord("address"); }
  public Record[] nbtelephone() throws Exception { return nbmultiRecord("telephone"); }
  public Record[] nbpayer() throws Exception { return nbmultiRecord("payer"); }
  public Record[] nbbeneficiary() throws Exception { return nbmultiRecord("beneficiary"); }
  public Record[] nborganization() throws Exception { return nbmultiRecord("organization"); }
  public Record[] nbperson() throws Exception { return nbmultiRecord("person"); }
  public Record[] nbdependent() throws Exception { return nbmultiRecord("dependent"); }
  public Record[] nbfamily() throws Exception { return nbmultiRecord("familypolicy"); }
  public Record[] nbrider() throws Exception { return nbmultiRecord("rider"); }
  public Record[] nbimpairment() throws Exception { return nbmultiRecord("impairment"); }
  public Record[] nbmedical() throws Exception { return nbmultiRecord("medical"); }  
  public Record nbunderwriteInfo() throws Exception { return nboneRecord("underwrite"); }
  public Record[] nbdocument() throws Exception { return nbmultiRecord("document"); }

  public Record[] phone() throws Exception { return multiRecord("phone"); }
  public Record[] rider() throws Exception { return multiRecord("hrid"); }
  public Record[] confuseid()throws Exception { return multiRecord("confuseid"); }
  public Record[] job()throws Exception { return multiRecord("job"); }
  public Record[] comment()throws Exception { return multiRecord("comment"); }
  public Record[] history()throws Exception { return multiRecord("his"); }
  public Record[] hiv()throws Exception { return multiRecord("hiv"); }
  public Record[] impairment()throws Exception { return multiRecord("imp"); }
  public Record[] extra()throws Exception { return multiRecord("extra"); }
  public Record[] payer()throws Exception { return multiRecord("payer"); }
  public Record[] organization()throws Exception { return multiRecord("organize"); }
  public Record[] person()throws Exception { return multiRecord("person"); }
  public Record[] family()throws Exception { return multiRecord("familypolicy"); }
  public Record[] dependent()throws Exception { return multiRecord("hdpd"); }
  public Record[] beneficiary()throws Exception { return multiRecord("bnf"); }
  public Record[] address()throws Exception { return multiRecord("adr"); }
  public Record[] name()throws Exception { return multiRecord("name"); }
  public Record application()throws Exception { return oneRecord("appln"); }
  public Record guardian()throws Exception { return oneRecord("hkbn"); }
  public Record mother()throws Exception { return oneRecord("mother"); }
  public Record underwriteInfo()throws Exception { return oneRecord("appinfo"); }
  public Record[] document()throws Exception { return multiRecord("document"); }

  /**
   * Returns a copy because the cached Mrecord is moved again by the next call on the same file;
   * the result is null when no record has key tempno.
   */
  private Record nboneRecord(String recname)throws Exception{
    Mrecord file = nbrecord(recname);
    return  (file.equal(tempno))? file.copy(): null;
  }

  private Record[] nbmultiRecord(String recname)throws Exception{
    VRecord r = new VRecord();
    Mrecord file = nbrecord(recname);
    // equalGreat positions at the first key not below tempno, and copying goes on while
    // tempPolicyNo still equals tempno, stopping at the first other value or at the end of the
    // file.
    for(boolean flag = file.equalGreat(tempno); flag && file.get("tempPolicyNo").compareTo(tempno) == 0; flag = file.next()) r.add(file.copy());
    return r.array();
  }

  private Record oneRecord(String recname)throws Exception{
    Mrecord file = mrecord(recname);
    return  (file.equal(appno))? file.copy(): null;
  }

  private Record[] multiRecord(String recname)throws Exception{
    VRecord r = new VRecord();
    Mrecord file = mrecord(recname);
    // Same scan as nbmultiRecord, but keyed and compared on applicationNo against appno.
    for(boolean flag = file.equalGreat(appno); flag && file.get("applicationNo").compareTo(appno) == 0; flag = file.next()) r.add(file.copy());
    return r.array();
  }
  
  /**
   * Finds the slot by a linear name search and opens the file lazily; an unknown name returns
   * null, so the caller's next call on it throws NullPointerException.
   */
  private Mrecord mrecord(String recname)throws Exception{
    for(int i=0;i<filename.length;i++) if(filename[i].compareTo(recname) == 0){
      if(file[i] == null) file[i] = CFile.opens("cunderwrite",recname+yymm);
      file[i].start(0);
      return file[i];
    }
    return null;
  }

  private Mrecord nbrecord(String recname)throws Exception{
    for(int i=0;i<nbname.length;i++) if(nbname[i].compareTo(recname) == 0){
      // Branch file names do not include yymm, so these handles stay valid across setYYMM calls.
      if(nbfile[i] == null) nbfile[i] = CFile.opens("cbranch","nb"+recname);
      nbfile[i].start(0);
      return nbfile[i];
    }
    return null;
  }
}
