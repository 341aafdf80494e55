// Stand-in for the platform (see README): base of the HR bill operation plug-ins.
package kd.hr.hbp.opplugin.web;

public class HRCoreBaseBillOp extends HRDataBaseOp {
}
