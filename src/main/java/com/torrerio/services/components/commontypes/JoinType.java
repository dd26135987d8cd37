/*
 * Ways to join attribute tables; only inner join is defined.
 */
package com.torrerio.services.components.commontypes;

/**
 * 属性表连接类型。
 */
public enum JoinType {
    INNERJOIN;
}
