/*
 * Builds a FATCA XML report for one run number and copies it to an output stream. `searchProcess`
 * loads the person rows. `setReportingGroup` then turns each row into an account report, using the
 * shared `scan` calculator for balances and payments, and appends a flat row per account to the
 * static `vFile`. The reporting institution and message header come from fixed values. `toXML`
 * marshals the tree to a temporary file and then copies those bytes to a `MasicOutputStream`.
 * `vFile` and `scan` must both be created before `setReportingGroup` runs, and the public `result`
 * and the private constructor both set them up first.
 */
package rte.bl.underwrite.fatca;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import manit.M;
import manit.MasicOutputStream;

import rte.Mrte;
import rte.bl.underwrite.fatca.data.AccountHolderType;
import rte.bl.underwrite.fatca.data.AddressType;
import rte.bl.underwrite.fatca.data.CorrectableAccountReportType;
import rte.bl.underwrite.fatca.data.CorrectableOrganisationPartyType;
import rte.bl.underwrite.fatca.data.CorrectablePoolReportType;
import rte.bl.underwrite.fatca.data.CountryCodeType;
import rte.bl.underwrite.fatca.data.CurrCodeType;
import rte.bl.underwrite.fatca.data.DocSpecType;
import rte.bl.underwrite.fatca.data.FATCAOECD;
import rte.bl.underwrite.fatca.data.FatcaAcctHolderTypeEnumType;
import rte.bl.underwrite.fatca.data.FatcaAcctPoolReportTypeEnumType;
import rte.bl.underwrite.fatca.data.FatcaDocTypeIndicEnumType;
import rte.bl.underwrite.fatca.data.FatcaPaymentTypeEnumType;
import rte.bl.underwrite.fatca.data.FatcaType;
import rte.bl.underwrite.fatca.data.MessageSpecType;
import rte.bl.underwrite.fatca.data.MessageTypeEnumType;
import rte.bl.underwrite.fatca.data.MonAmntType;
import rte.bl.underwrite.fatca.data.NameOrganisationType;
import rte.bl.underwrite.fatca.data.NamePersonType;
import rte.bl.underwrite.fatca.data.ObjectFactory;
import rte.bl.underwrite.fatca.data.OrganisationPartyType;
import rte.bl.underwrite.fatca.data.PaymentType;
import rte.bl.underwrite.fatca.data.PersonPartyType;
import rte.bl.underwrite.fatca.data.TINType;

public class FatcaReport extends Mrte{

	/**
	 * Shared calculator: `setReportingGroup` sets a reference ID and date on it, calls
	 * `calculate`, and then reads its string getters for that row.
	 */
	public static rte.bl.service.fatca.ScanFatca scan;
	/**
	 * Rows for the caller's output file: 13-column arrays for persons, followed by the raw pool
	 * arrays. `result` hands it back next to the file name.
	 */
	public static Vector vFile;
	public static void main(String arg[]) throws Exception{
		FatcaReport gen=new FatcaReport("2557"); 
	}
	
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	/**
	 * Resets `vFile` before building, so the returned vector holds only this run's rows: element 0
	 * is the file name, element 1 is `vFile`.
	 */
	public Object result(Object param) throws Exception{
		String runno = (String)param;
		vFile = new Vector();
		String fileName = createProcess(runno);
		Vector vAll = new Vector();
		vAll.add(fileName);
		vAll.add(vFile);
		return vAll;
	}
	/**
	 * Builds `scan` before `setReportingGroup`, which reads it. The file is named `"fatca"+runno`
	 * and the message reference is `"TL"+runno`; for example, run `2557` gives `fatca2557` and
	 * `TL2557`.
	 */
	public String createProcess(String runno) throws Exception{
		Vector vAll = searchProcess(runno);
		System.out.println("size vAll : " + vAll.size());
		FATCAOECD fatcaoecd = new FATCAOECD();
		String fileName = "fatca" + runno;
		scan = new rte.bl.service.fatca.ScanFatca();
		CorrectableOrganisationPartyType reportingFI = setCorrectableOrganisationPartyType();
		FatcaType.ReportingGroup reportingGroup = setReportingGroup(vAll);
		
		FatcaType fatcatype = new FatcaType();
		fatcatype.setReportingFI(reportingFI);
		fatcatype.getReportingGroup().add(reportingGroup);
		fatcaoecd.getFATCA().add(fatcatype);
		
		MessageSpecType messageSpecType = setMessageSpecType("TL" + runno);
		fatcaoecd.setMessageSpec(messageSpecType);
		
		toXML(fileName,fatcaoecd);
		
		return fileName;
	}
	
	public FatcaReport() throws Exception{
	}

	/**
	 * Runs the same steps as `createProcess` for a given run number.
	 */
	private FatcaReport(String runno) throws Exception{
		Vector vAll = searchProcess(runno);
		
		vFile = new Vector();
		scan = new rte.bl.service.fatca.ScanFatca();
		
		FATCAOECD fatcaoecd = new FATCAOECD();
		String fileName = "fatca" + runno;
		
		CorrectableOrganisationPartyType reportingFI = setCorrectableOrganisationPartyType();
		System.out.println(">>> check 1");
		FatcaType.ReportingGroup reportingGroup = setReportingGroup(vAll);
		System.out.println(">>> check 2");
		FatcaType fatcatype = new FatcaType();
		fatcatype.setReportingFI(reportingFI);
		fatcatype.getReportingGroup().add(reportingGroup);
		fatcaoecd.getFATCA().add(fatcatype);
		
		MessageSpecType messageSpecType = setMessageSpecType("TL" + runno);
		fatcaoecd.setMessageSpec(messageSpecType);
		
		toXML(fileName,fatcaoecd);
	}
	
	public Vector searchProcess(String runno) throws Exception{
		// setReportingGroup reads the person entries at 0 and the pool rows at 1; no search gives pools.
		Vector vAll = new Vector();
		vAll.add(new SearchDetailAmloFatca().searchProcess(runno));
		vAll.add(new Vector());
		System.out.println("size : " + ((Vector)vAll.get(0)).size());
		return vAll;
	}
	/**
	 * `Date.valueOf` accepts only `yyyy-[m]m-[d]d` and throws `IllegalArgumentException` on any
	 * other form. The time of day is local midnight.
	 */
	public static XMLGregorianCalendar setDate(String date) throws Exception{
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(Date.valueOf(date));
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
	}
	/**
	 * The date is fixed to December 31 of `year`. Hour, minute and second come from the first six
	 * characters of `M.systime()`, read in pairs.
	 */
	public static XMLGregorianCalendar setDateTime(int year) throws Exception{
		String systemdate = M.systime();
		int hour = M.ctoi(systemdate.substring(0,2));
		int minute = M.ctoi(systemdate.substring(2,4));
		int second = M.ctoi(systemdate.substring(4,6));
		int millisecond = 0;
		// The offset passed is the current offset of the default zone in minutes, as the XML
		// calendar expects.
		int timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(year,12,31,hour,minute,second,millisecond,timezone);
	}
	
	/**
	 * Header values are constant apart from the reference ID. The reporting period and timestamp
	 * both fall on 2014-12-31.
	 */
	public static MessageSpecType setMessageSpecType(String messageRefID) throws Exception{
		MessageSpecType messageSpec=new MessageSpecType();
		messageSpec.setSendingCompanyIN("XXXXXX.00000.LE.764");
		messageSpec.setTransmittingCountry(CountryCodeType.TH);
		messageSpec.setReceivingCountry(CountryCodeType.TH);
		messageSpec.setMessageType(MessageTypeEnumType.FATCA);
		messageSpec.setWarning("");
		messageSpec.setContact("1 Sample Street, Sample District, Sample City 00000, Sample Land");
		messageSpec.setMessageRefId(messageRefID);
		messageSpec.setReportingPeriod(setDate("2014-12-31"));
		messageSpec.setTimestamp(setDateTime(2014));	
		return messageSpec;
	}
	
	
	/**
	 * Reads `data.get(0)` as a `String[]` (index 1 TIN, 7 country code, 8 birth date, 9 city). It
	 * reads the first element of the vector at `data.get(1)` as a `String[]` (3 first name, 4 last
	 * name, 6 and 7 address parts).
	 */
	public static PersonPartyType setPersonPartyType(Vector data) throws Exception{
		Vector dataCompare =(Vector)data.get(1); 
		
		String []data0 =(String[])data.get(0);
		String []data1 = (String[])dataCompare.get(0);
		//set type person tin
		TINType tin = new TINType();
		tin.setValue(data0[1].trim());
		tin.setIssuedBy(null);
		
		AddressType add = setAddress(data1[6].trim(),data1[7].trim());
		//end address
		
		//set name
		NamePersonType name = new NamePersonType();
		NamePersonType.FirstName firstname = new NamePersonType.FirstName();
		NamePersonType.LastName lastname = new NamePersonType.LastName();
		
		//set first and last name
		firstname.setValue(data1[3].trim());
		lastname.setValue(data1[4].trim());
		name.setFirstName(firstname);
		name.setLastName(lastname);
		name.setGeneralSuffix(null);
		name.setNamePrefix(null);
		name.setNameType(null);
		name.setPrecedingTitle(null);
		//set birth.
		PersonPartyType.BirthInfo.CountryInfo country = new PersonPartyType.BirthInfo.CountryInfo();
		country.setCountryCode(CountryCodeType.TH);
		country.setFormerCountryName("Thailand");
		PersonPartyType.BirthInfo birthinfo = new PersonPartyType.BirthInfo();
		// An all-zero or blank birth date leaves the date unset instead of producing a bad date
		// string.
		if(data0[8].trim().equals("00000000") || data0[8].trim().length() == 0){
			birthinfo.setBirthDate(null);
		}
		else{
			//Buddhist era year to Gregorian year
			String year = M.subnum(data0[8].substring(0,4),"543");
			String birthdate = year + "-" + data0[8].substring(4,6) + "-" + data0[8].substring(6,8);
			birthinfo.setBirthDate(setDate(birthdate));	
		}
		birthinfo.setCity(data0[9].trim());
		birthinfo.setCitySubentity(null);
		birthinfo.setCountryInfo(null);
		
		//set personparty type
		PersonPartyType person = new PersonPartyType();
		person.getTIN().add(tin);
		person.getAddress().add(add);
		person.getName().add(name);
		// The same code fills both nationality and residence country. It must name a
		// `CountryCodeType` value.
		person.getNationality().add(CountryCodeType.fromValue(data0[7].trim()));
		person.getResCountryCode().add(CountryCodeType.fromValue(data0[7].trim()));
		person.setBirthInfo(birthinfo);
	
		return person;
	}
	/**
	 * Uses the same row layout as `setPersonPartyType`. The organisation name is first name, a
	 * space, then last name.
	 */
	public static OrganisationPartyType setOrganisationPartyType(Vector data) throws Exception{
		Vector dataCompare =(Vector)data.get(1); 
		
		String []data0 =(String[])data.get(0);
		String []data1 = (String[])dataCompare.get(0);
		OrganisationPartyType org = new OrganisationPartyType();
		//set tin
		TINType tin = new TINType();
		tin.setValue(data0[1].trim());
		tin.setIssuedBy(null);
		
		AddressType add = setAddress(data1[6].trim(),data1[7].trim());
		//end address
		
		//set name
		NameOrganisationType name = new NameOrganisationType();
		name.setValue(data1[3].trim()+ " " + data1[4].trim());
		//set ORG type
		
		org.getResCountryCode().add(null);
		org.getTIN().add(tin);
		org.getName().add(name);
		org.getAddress().add(add);
		
		return org;
	}
	
	/**
	 * Describes the reporting institution. Its DocSpec reference ID is the same string as its TIN.
	 */
	public static CorrectableOrganisationPartyType setCorrectableOrganisationPartyType() throws Exception{
		CorrectableOrganisationPartyType correctable = new CorrectableOrganisationPartyType();
		//set TIN
		TINType t = new TINType();
		t.setValue("XXXXXX.00000.LE.764");
		//set name organ
		NameOrganisationType nameOrgan = new NameOrganisationType();
		nameOrgan.setValue("Sample Assurance Corp");
		//set address
		AddressType add = setAddress("1 Sample Street, Sample District,"," Sample City 00000, Sample Land");
		//end address
		correctable.getTIN().add(t);
		correctable.getName().add(nameOrgan);
		correctable.getAddress().add(add);
		correctable.getResCountryCode().add(CountryCodeType.TH);
		correctable.setDocSpec(setDocSpecType("XXXXXX.00000.LE.764"));
		return correctable;
	}
	public static CorrectableOrganisationPartyType setCorrectableOrganisationPartyType(String docRefID) throws Exception{
		CorrectableOrganisationPartyType correctable = new CorrectableOrganisationPartyType();
		setDocSpecType(docRefID);
		return correctable;
	}
	
	/**
	 * Joins the two parts with a slash into a single free-form address element. For example,
	 * `("A", "B")` gives `A/B`.
	 */
	public static AddressType setAddress(String data1,String data2) throws Exception{
		JAXBElement<String> address = new ObjectFactory().createAddressTypeAddressFree(data1 + "/" + data2);
		//free-form address
		AddressType add = new AddressType();
		add.setLegalAddressType(null);
		add.getContent().add(address);
		return add;
	}
	
	/**
	 * Marks every document as type `FATCA_1` and leaves both correction references empty.
	 */
	public static DocSpecType setDocSpecType(String docRefID) throws Exception{
		DocSpecType docSpecType = new DocSpecType();
		docSpecType.setCorrDocRefId(null);
		docSpecType.setCorrMessageRefId(null);
		docSpecType.setDocRefId(docRefID);
		docSpecType.setDocTypeIndic(FatcaDocTypeIndicEnumType.FATCA_1);
		return docSpecType;
	}
	
	/**
	 * `data[0]` serves as the DocRefId and also picks the pool type: `RI` gives `FATCA_201`, `RU`
	 * gives `FATCA_205`, and any other value leaves the type unset. `data[1]` and `data[2]` must
	 * parse as a long and a double, or a `NumberFormatException` is thrown.
	 */
	public static CorrectablePoolReportType setCorrectablePoolReportType(String[]data) throws Exception{
		MonAmntType mon = new MonAmntType();
		DocSpecType docSpec = setDocSpecType(data[0]);
		CorrectablePoolReportType correctable = new CorrectablePoolReportType();
		correctable.setAccountCount(BigInteger.valueOf(Long.parseLong(data[1])));
		if("RI".equals(data[0])){
			correctable.setAccountPoolReportType(FatcaAcctPoolReportTypeEnumType.FATCA_201);
		}
		else if("RU".equals(data[0])){
			correctable.setAccountPoolReportType(FatcaAcctPoolReportTypeEnumType.FATCA_205);
		}
		correctable.setDocSpec(docSpec);
		MonAmntType m = setMonAmntType(Double.parseDouble(data[2]));
		correctable.setPoolBalance(m);
		return correctable;
	}
	
	/**
	 * Always uses THB. `BigDecimal.valueOf(double)` goes through `Double.toString`, so `0` becomes
	 * `0.0` and `1234.5` stays `1234.5`.
	 */
	public static MonAmntType setMonAmntType(double value) throws Exception{
		MonAmntType amount = new MonAmntType();
		amount.setCurrCode(CurrCodeType.THB);
		amount.setValue(BigDecimal.valueOf(value));
		System.out.println("set BigDecimal : " + BigDecimal.valueOf(value));
		return amount;
	}
	
	/**
	 * Types 1, 2 and 3 map to codes 501, 502 and 503. Any other number, including 4, gives 504.
	 */
	public static PaymentType setPayment(int type,double value) throws Exception{
		System.out.println("amount setPayment : " + value);
		MonAmntType mon = setMonAmntType(value);
		PaymentType payment = new PaymentType();
		payment.setPaymentAmnt(mon);
		if(type == 1){
			payment.setType(FatcaPaymentTypeEnumType.FATCA_501);
		}
		else if(type == 2){
			payment.setType(FatcaPaymentTypeEnumType.FATCA_502);
		}
		else if(type == 3){
			payment.setType(FatcaPaymentTypeEnumType.FATCA_503);
		}
		else{
			payment.setType(FatcaPaymentTypeEnumType.FATCA_504);
		}
	
		return payment;
	}
	
	/**
	 * Element 0 of `vAll` holds person entries (each a vector of `String[]` plus a nested vector).
	 * Element 1 holds pool `String[]` rows. An empty person list yields a group with no account
	 * reports.
	 */
	public static FatcaType.ReportingGroup setReportingGroup(Vector vAll)throws Exception{
		Vector dataPerson = (Vector)vAll.get(0);
		Vector dataPool = (Vector)vAll.get(1);
		//set data type per person type
		FatcaType.ReportingGroup rgr = new FatcaType.ReportingGroup();
		for(int i = 0; i < dataPerson.size();i++){
			Vector data = (Vector)dataPerson.get(i);
			Vector dt = (Vector)data.get(1);
			String[] data0 = (String[])data.get(0);
			String[] data1 = (String[])dt.get(0);
			//set docspec
			String docRefId = data0[0].trim();
			DocSpecType docspec = setDocSpecType(docRefId);
			//set account holder type
			PersonPartyType person = setPersonPartyType(data);
			OrganisationPartyType org = setOrganisationPartyType(data);
			AccountHolderType acc = new AccountHolderType();
			acc.setIndividual(person);
			// Both an individual and an organisation are filled in from the same row, under holder
			// type `FATCA_101`.
			acc.setOrganisation(org);
			acc.setAcctHolderType(FatcaAcctHolderTypeEnumType.FATCA_101);
			//set reportingGroup
			scan.setReferenceID(docRefId);
			scan.setCalDate("25571231");
			// `calculate` must run after the reference ID and date are set and before the getters
			// are read. The getters must return numeric strings for the parsing below.
			scan.calculate();
			CorrectableAccountReportType account = new CorrectableAccountReportType();
			account.setDocSpec(docspec);
			account.setAccountNumber("NANUM");
			account.setAccountHolder(acc);
			account.setAccountBalance(setMonAmntType(Double.parseDouble(scan.getAccountBalance())));
			
			
			account.getPayment().add(setPayment(1,Double.parseDouble(scan.getDividend())));
			account.getPayment().add(setPayment(2,Double.parseDouble(scan.getInterest())));
			account.getPayment().add(setPayment(3,Double.parseDouble(scan.getGrossProceed())));
			// The fourth payment is always zero, matching the `"0.00"` in column 11 of the file
			// row.
			account.getPayment().add(setPayment(4,0));
			//collect row for output file
			System.out.println("start set file");
			// Columns: TIN, reference ID, first name, last name, raw birth date, country code,
			// address joined with `/`, then balance, dividend, interest and gross proceeds from
			// `scan`, a fixed zero, and a fixed `U`.
			String [] data2 = new String[13]; 
			data2[0] = data0[1];
			System.out.println(">>>>>>>>>>> 1");
			data2[1] = data0[0];
			System.out.println(">>>>>>>>>>> 1");
			data2[2] = data1[3];
			System.out.println(">>>>>>>>>>> 1");
			data2[3] = data1[4];
			System.out.println(">>>>>>>>>>> 1");
			data2[4] = data0[8];
			System.out.println(">>>>>>>>>>> 1");
			data2[5] = data0[7];
			System.out.println(">>>>>>>>>>> 1");
			data2[6] = data1[6] + "/" + data1[7];
			System.out.println(">>>>>>>>>>> 1");
			data2[7] = scan.getAccountBalance();
			System.out.println(">>>>>>>>>>> 1");
			data2[8] = scan.getDividend();
			System.out.println(">>>>>>>>>>> 1");
			data2[9] = scan.getInterest();
			System.out.println(">>>>>>>>>>> 1");
			data2[10] = scan.getGrossProceed();
			System.out.println(">>>>>>>>>>> 1");
			data2[11] = "0.00";
			System.out.println(">>>>>>>>>>> 1");
			data2[12] = "U";
			vFile.add(data2);
			System.out.println("end set file");
			//end
			//start Intermediary
			CorrectableOrganisationPartyType correctable = setCorrectableOrganisationPartyType(docRefId);
			// Intermediary and sponsor stay empty. They are reset on every pass, so the value left
			// after the loop is null.
			rgr.setIntermediary(null);
			rgr.setSponsor(null);
			rgr.getAccountReport().add(account);
		}
		//set pool
		for(int i = 0; i < dataPool.size();i++){
			String[] data = (String[])dataPool.get(i);
			// Pool rows go into `vFile` unchanged, so their length differs from the 13-column
			// person rows.
			vFile.add(data);
			
			CorrectablePoolReportType correctablePool = setCorrectablePoolReportType(data);
			rgr.getPoolReport().add(correctablePool);
		}
		return rgr;
	}
	
	/**
	 * Writes a formatted UTF-8 XML file to `/tmp/<fileName>.xml`, then reads it back and writes
	 * the bytes to `<fileName>.xml@rptcunw`. A `MarshalException` is printed and not rethrown,
	 * which skips the copy. Any other exception propagates.
	 */
	public void toXML(String fileName,FATCAOECD file) throws Exception{
		try {
			File f = new File("/tmp/" + fileName + ".xml");
			// The context is built from the package of the root class, so the JAXB classes in that
			// package define the mapping.
			JAXBContext jaxb = JAXBContext.newInstance(file.getClass().getPackage().getName());
			Marshaller mm = jaxb.createMarshaller(); 
			mm.setProperty(Marshaller.JAXB_ENCODING,"UTF-8");
			mm.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			mm.marshal(file,f);
			System.out.println("Write XML  Sucess");
			
			FileInputStream xml = new FileInputStream("/tmp/" + fileName + ".xml");
			
			// Reads the file in one call into a buffer sized by `available()`.
			byte[] brine_by_xml = new byte[xml.available()];
			xml.read(brine_by_xml);
			MasicOutputStream outxml = new MasicOutputStream(fileName + ".xml@rptcunw");
			outxml.write(brine_by_xml);
			outxml.close();
		} catch (MarshalException e) {
			e.printStackTrace();
		}
	}
}
