/*
 * Hilt binding so any injection of FileRepository receives MyFileRepository, within the singleton
 * component.
 */
package mx.com.caldalor.core.data.files

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface FileModule {
    @Binds
    fun bindFileRepository(impl: MyFileRepository): FileRepository
}
