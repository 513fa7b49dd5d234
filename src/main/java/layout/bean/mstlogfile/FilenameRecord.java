/*
 * Maps FilenameBean to and from a Record by passing either the layout name "filename@mstlogfile"
 * or the bean class to BeanRecord.
 */
package layout.bean.mstlogfile;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FilenameBean and a Record of filename@mstlogfile.
public class FilenameRecord {
	public static Record getRecord(FilenameBean bean) {
		return BeanRecord.toRecord(bean, "filename@mstlogfile");
	}

	public static FilenameBean getFilenameBean(Record record) {
		return (FilenameBean) BeanRecord.toBean(record, FilenameBean.class);
	}
}
