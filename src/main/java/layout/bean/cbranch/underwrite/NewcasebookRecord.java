/*
 * Converts a NewcasebookBean to a Record of layout newcasebook@cbranch, and casts
 * BeanRecord.toBean's result back to NewcasebookBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NewcasebookBean and a Record of newcasebook@cbranch.
public class NewcasebookRecord {
	public static Record getRecord(NewcasebookBean bean) {
		return BeanRecord.toRecord(bean, "newcasebook@cbranch");
	}

	public static NewcasebookBean getNewcasebookBean(Record record) {
		return (NewcasebookBean) BeanRecord.toBean(record, NewcasebookBean.class);
	}
}
