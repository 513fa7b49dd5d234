/*
 * Ties BeanRecord to the organizeYYMM@cunderwrite layout so callers work with OrganizeYYMMBean
 * instead of a bare Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrganizeYYMMBean and a Record of organizeYYMM@cunderwrite.
public class OrganizeYYMMRecord {
	public static Record getRecord(OrganizeYYMMBean bean) {
		return BeanRecord.toRecord(bean, "organizeYYMM@cunderwrite");
	}

	public static OrganizeYYMMBean getOrganizeYYMMBean(Record record) {
		// The cast throws ClassCastException if toBean hands back any other class.
		return (OrganizeYYMMBean) BeanRecord.toBean(record, OrganizeYYMMBean.class);
	}
}
