/*
 * Staking operation kinds; ordinals serve as transaction codes, so order matters.
 */
package com.melnetix.module.common.utils.cosmos.staking;

public enum Directive {

    DirectiveCreateValidator,
    DirectiveEditValidator,
    DirectiveDelegate,
    DirectiveUndelegate,
    DirectiveCollectRewards,

}
