/*
 * Lists every saliva row with a given getTubeDate, each one serialized as the bytes of a
 * SalivaRecord.
 */
package rte.bl.underwrite.saliva;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.SalivaBean;
import layout.bean.cunderwrite.SalivaRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectSalivaCunderwrite;

import utility.cfile.XTempList;

/**
 * get saliva by getTubeDate
 */
public class GetSalivaByGetTubeDate extends MrteUsr {

  public boolean paramOK(Object param) {
	return (param instanceof String);
  }
  public Object result(Object param) throws Exception {
	return getSaliva((String)param);
  }
  Vector getSaliva(String getTubeDate) throws Exception {
  	Vector ret = new Vector();
	SelectSalivaCunderwrite selectSaliva = new SelectSalivaCunderwrite();
  	XTempList saliva = selectSaliva.selectByGetTubeDate(getTubeDate);
	// A fresh SalivaRecord is built for each row, so no value from the previous row carries over
	// into the next element.
	for ( boolean has=saliva.first() ; has ; has=saliva.next() ) {
		Record record = SalivaRecord.getRecord(SalivaBean.newInstance());
		ret.addElement(getRecord(record,saliva).copy().getBytes());
	}
  	return ret;
  }
  /**
   * Copies every field that the temp list names as default into the record by name, and returns
   * the same record.
   */
  Record getRecord(Record record,XTempList list) {
  	ArrayList fields = list.getDefaultFields();
  	for ( String field : (ArrayList<String>)fields ) record.set(field,list.get(field));
  	return record;
  }
}
