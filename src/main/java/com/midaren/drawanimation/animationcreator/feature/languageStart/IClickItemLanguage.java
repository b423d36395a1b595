/*
 * Callback that receives the code string of a tapped language row.
 */
package com.midaren.drawanimation.animationcreator.feature.languageStart;

public interface IClickItemLanguage {
    void onClickItemLanguage(String code);
}
