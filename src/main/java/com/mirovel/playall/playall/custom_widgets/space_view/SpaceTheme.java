/*
 * Four named space theme constants, with no fields or behaviour.
 */
package com.mirovel.playall.playall.custom_widgets.space_view;

public enum SpaceTheme {
    SPACE_1,SPACE_2,SPACE_3,SPACE_4
}
