/*
 * Converts between a DocborrowBean and a Record through BeanRecord, using the fixed layout name
 * docborrow@srvservice and casting the bean result back.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DocborrowBean and a Record of docborrow@srvservice.
public class DocborrowRecord {
	public static Record getRecord(DocborrowBean bean) {
		return BeanRecord.toRecord(bean, "docborrow@srvservice");
	}

	public static DocborrowBean getDocborrowBean(Record record) {
		return (DocborrowBean) BeanRecord.toBean(record, DocborrowBean.class);
	}
}
