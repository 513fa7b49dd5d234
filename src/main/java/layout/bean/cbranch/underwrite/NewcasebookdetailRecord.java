/*
 * Maps a NewcasebookdetailBean to a Record of layout newcasebookdetail@cbranch through
 * BeanRecord.toRecord, and casts BeanRecord.toBean's result back to NewcasebookdetailBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NewcasebookdetailBean and a Record of newcasebookdetail@cbranch.
public class NewcasebookdetailRecord {
	public static Record getRecord(NewcasebookdetailBean bean) {
		return BeanRecord.toRecord(bean, "newcasebookdetail@cbranch");
	}

	public static NewcasebookdetailBean getNewcasebookdetailBean(Record record) {
		return (NewcasebookdetailBean) BeanRecord.toBean(record, NewcasebookdetailBean.class);
	}
}
